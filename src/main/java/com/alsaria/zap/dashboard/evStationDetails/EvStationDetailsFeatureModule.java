package com.alsaria.zap.dashboard.evStationDetails;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true binding.
 */
@Module
public final class EvStationDetailsFeatureModule {

    private EvStationDetailsFeatureModule() {}

    /**
     * Always returns true, so every injection of this boolean sees the same constant.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
