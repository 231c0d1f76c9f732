package com.alsaria.zap.payments.topup;

import dagger.Provides;

@dagger.Module
public final class TopUpSecondaryFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Always true, so the secondary top-up binding is always active.
        return true;
    }

    private TopUpSecondaryFeatureModule() {
    }
}
