package com.alsaria.zap.dashboard.stationlist;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true binding.
 */
@Module
public final class StationListFeatureModule {

    private StationListFeatureModule() {}

    /**
     * Always returns true, so every injection of this boolean sees the same constant.
     */
    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
