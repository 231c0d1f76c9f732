package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds t_2 as the ViewModel, while the name strings here point at t.
 */
@dagger.Module
public abstract class CheckoutTViewModelModule {

    private CheckoutTViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(t_2 viewModel);
}
