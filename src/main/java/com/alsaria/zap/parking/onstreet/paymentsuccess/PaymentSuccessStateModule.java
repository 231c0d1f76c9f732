/*
 * Puts PaymentSuccessViewModel into Hilt's view model map under its class key, so Hilt's view
 * model factory can create it on request.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link PaymentSuccessViewModel} as a {@link ViewModel}.
 */
@Module
public abstract class PaymentSuccessStateModule {
    /**
     * Never called, because Dagger uses only the abstract binding.
     */
    private PaymentSuccessStateModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(PaymentSuccessViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(PaymentSuccessViewModel viewModel);
}
