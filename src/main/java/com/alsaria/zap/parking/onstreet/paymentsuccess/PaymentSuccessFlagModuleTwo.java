/*
 * Adds a constant true entry, keyed by PaymentSuccessViewModel's class, to Hilt's view model key
 * set, which marks that class as a Hilt view model.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class PaymentSuccessFlagModuleTwo {
    private PaymentSuccessFlagModuleTwo() {
    }

    /**
     * Only the key counts for Hilt, and LazyClassKey refers to the class by name.
     */
    @Provides
    @IntoMap @LazyClassKey(PaymentSuccessViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
