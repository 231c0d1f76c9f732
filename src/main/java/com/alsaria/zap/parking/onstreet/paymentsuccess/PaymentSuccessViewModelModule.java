/*
 * Puts ParkingOnStreetPaymentSuccessViewModel into Hilt's view model map under its class key. It
 * sits beside the binding for PaymentSuccessViewModel, and the two map entries have separate keys.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link ParkingOnStreetPaymentSuccessViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class PaymentSuccessViewModelModule {
    /**
     * Never called, because Dagger uses only the abstract binding.
     */
    private PaymentSuccessViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(ParkingOnStreetPaymentSuccessViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ParkingOnStreetPaymentSuccessViewModel viewModel);
}
