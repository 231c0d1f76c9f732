package com.alsaria.zap.parking.onstreet.parkingpaymentfailed;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class ParkingPaymentFailedFlagModule {
    private ParkingPaymentFailedFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // The value is fixed, so every consumer of this boolean binding always sees true.
        return true;
    }
}
