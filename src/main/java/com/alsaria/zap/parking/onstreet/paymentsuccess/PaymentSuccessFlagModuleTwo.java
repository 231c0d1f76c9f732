package com.alsaria.zap.parking.onstreet.paymentsuccess;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class PaymentSuccessFlagModuleTwo {
    private PaymentSuccessFlagModuleTwo() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Also a bare boolean binding, so installing it with PaymentSuccessFlagModule in one
        // component gives a duplicate binding.
        return true;
    }
}
