package com.alsaria.zap.dashboard.stationfilter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true binding.
 */
@Module
public final class StationFilterFeatureModule {

    private StationFilterFeatureModule() {}

    /**
     * Always returns true, so every injection of this boolean sees the same constant.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
