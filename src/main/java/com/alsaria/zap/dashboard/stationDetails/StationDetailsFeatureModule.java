package com.alsaria.zap.dashboard.stationDetails;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true binding.
 */
@Module
public final class StationDetailsFeatureModule {

    private StationDetailsFeatureModule() {}

    /**
     * Always returns true, so every injection of this boolean sees the same constant.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
