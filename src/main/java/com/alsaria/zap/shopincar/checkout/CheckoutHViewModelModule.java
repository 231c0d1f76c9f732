package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds h_2 as the ViewModel, while the name strings here point at h.
 */
@dagger.Module
public abstract class CheckoutHViewModelModule {

    private CheckoutHViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(h_2 viewModel);
}
