/*
 * Puts ParkingPaymentFailedViewModel into Hilt's view model map under its class key, so Hilt's
 * view model factory can create it when asked.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link ParkingPaymentFailedViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class ParkingPaymentFailedViewModelModule {
    /**
     * Dagger needs no instance here, because the module only declares an abstract binding.
     */
    private ParkingPaymentFailedViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(ParkingPaymentFailedViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ParkingPaymentFailedViewModel viewModel);
}
