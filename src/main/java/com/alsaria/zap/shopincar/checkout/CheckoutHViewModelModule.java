package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds VehicleSelectViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutHViewModelModule {

    private CheckoutHViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(VehicleSelectViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(VehicleSelectViewModel viewModel);
}
