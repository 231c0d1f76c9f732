package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds VehicleSelectViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutHViewModelModule {

    private CheckoutHViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(VehicleSelectViewModel viewModel);
}
