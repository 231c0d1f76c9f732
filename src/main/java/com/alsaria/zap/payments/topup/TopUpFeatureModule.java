package com.alsaria.zap.payments.topup;

import dagger.Provides;

@dagger.Module
public final class TopUpFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Hardcoded true, so the top-up binding is never disabled.
        return true;
    }

    private TopUpFeatureModule() {
    }
}
