package com.alsaria.zap.payments.topup;

import dagger.Provides;

@dagger.Module
public final class TopUpQuinaryFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Always true, so the quinary binding is always included.
        return true;
    }

    private TopUpQuinaryFeatureModule() {
    }
}
