package com.alsaria.zap.parking.onstreet.paymentsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds {@link PaymentSuccessViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class PaymentSuccessStateModule {
    private PaymentSuccessStateModule() {
    }

    /**
     * Also binds ViewModel in this package, so it should not be installed in the same component as
     * PaymentSuccessViewModelModule.
     */
    @Binds
    public abstract ViewModel bindViewModel(PaymentSuccessViewModel viewModel);
}
