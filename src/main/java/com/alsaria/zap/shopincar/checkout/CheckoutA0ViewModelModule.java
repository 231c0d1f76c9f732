package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds A0_2 as the ViewModel, while the name strings here point at A0.
 */
@dagger.Module
public abstract class CheckoutA0ViewModelModule {

    private CheckoutA0ViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(A0_2 viewModel);
}
