package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds o0_2 as the ViewModel, while the name strings here point at o0.
 */
@dagger.Module
public abstract class CheckoutO0ViewModelModule {

    private CheckoutO0ViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(o0_2 viewModel);
}
