package com.alsaria.zap.payments.topup;

import dagger.Provides;

@dagger.Module
public final class TopUpQuaternaryFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Always true, so the quaternary binding is never switched off.
        return true;
    }

    private TopUpQuaternaryFeatureModule() {
    }
}
