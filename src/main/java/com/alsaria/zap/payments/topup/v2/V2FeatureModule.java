package com.alsaria.zap.payments.topup.v2;

import dagger.Provides;

@dagger.Module
public final class V2FeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Always true, so the v2 binding is always enabled.
        return true;
    }

    private V2FeatureModule() {
    }
}
