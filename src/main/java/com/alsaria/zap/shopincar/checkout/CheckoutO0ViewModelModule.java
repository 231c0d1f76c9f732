package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ShopInCarPlaceOrderViewModel as the ViewModel, while the name strings here point at o0.
 */
@dagger.Module
public abstract class CheckoutO0ViewModelModule {

    private CheckoutO0ViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(ShopInCarPlaceOrderViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ShopInCarPlaceOrderViewModel viewModel);
}
