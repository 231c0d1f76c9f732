package com.alsaria.zap.vehicle.vehicle;

import dagger.Module;
import dagger.Provides;

@Module
public final class VehicleSelectionFlagModule {
    private VehicleSelectionFlagModule() {}

    /**
     * This flag is always provided as true, so any dependant always sees it enabled.
     */
    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
