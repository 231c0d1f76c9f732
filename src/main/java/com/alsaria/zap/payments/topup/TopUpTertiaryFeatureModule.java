package com.alsaria.zap.payments.topup;

import dagger.Provides;

@dagger.Module
public final class TopUpTertiaryFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Hardcoded true, so this binding is always enabled.
        return true;
    }

    private TopUpTertiaryFeatureModule() {
    }
}
