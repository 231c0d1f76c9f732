package com.alsaria.zap.ev.session.details;

import dagger.Module;
import dagger.Provides;

@Module
public final class EvChargingDetailsFeatureModule {
    private EvChargingDetailsFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
