package com.alsaria.zap.parking.onstreet.paymentsuccess;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class PaymentSuccessFlagModule {
    private PaymentSuccessFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // The value is fixed, so this boolean binding always resolves to true.
        return true;
    }
}
