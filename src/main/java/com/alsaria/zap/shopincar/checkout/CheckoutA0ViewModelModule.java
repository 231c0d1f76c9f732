package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds VehicleNumberInputBottomSheetViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutA0ViewModelModule {

    private CheckoutA0ViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(VehicleNumberInputBottomSheetViewModel viewModel);
}
