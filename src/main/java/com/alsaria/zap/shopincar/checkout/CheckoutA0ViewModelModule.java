/*
 * Puts VehicleNumberInputBottomSheetViewModel into Hilt's ViewModel map under its class key,
 * matching CheckoutA0FlagModule's key-set entry.
 */
package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds VehicleNumberInputBottomSheetViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutA0ViewModelModule {

    private CheckoutA0ViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(VehicleNumberInputBottomSheetViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(VehicleNumberInputBottomSheetViewModel viewModel);
}
