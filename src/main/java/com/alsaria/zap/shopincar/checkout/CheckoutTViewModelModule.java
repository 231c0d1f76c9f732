package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds WaitingAreaViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutTViewModelModule {

    private CheckoutTViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(WaitingAreaViewModel viewModel);
}
