package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds d0_2 as the ViewModel, while the name strings here point at d0.
 */
@dagger.Module
public abstract class CheckoutD0ViewModelModule {

    private CheckoutD0ViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(d0_2 viewModel);
}
