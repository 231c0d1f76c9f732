package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class SelectParkingLocationFlagModule {
    private SelectParkingLocationFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // The value is fixed, so every consumer of this boolean binding always sees true.
        return true;
    }
}
