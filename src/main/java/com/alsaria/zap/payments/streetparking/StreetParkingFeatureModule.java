package com.alsaria.zap.payments.streetparking;

import dagger.Provides;

@dagger.Module
public final class StreetParkingFeatureModule {
    @Provides
    public static boolean provideEnabled() {
        // Always returns true, so the street parking view model is always included.
        return true;
    }

    private StreetParkingFeatureModule() {
    }
}
