package com.alsaria.zap.parking.onstreet.paymentsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link ParkingOnStreetPaymentSuccessViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class PaymentSuccessViewModelModule {
    private PaymentSuccessViewModelModule() {
    }

    /**
     * Dagger supplies ParkingOnStreetPaymentSuccessViewModel wherever this module's graph asks for
     * a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(ParkingOnStreetPaymentSuccessViewModel viewModel);
}
