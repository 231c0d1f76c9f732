package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ShopInCarCheckoutViewModel as the ViewModel, while the name strings here point at d0.
 */
@dagger.Module
public abstract class CheckoutD0ViewModelModule {

    private CheckoutD0ViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(ShopInCarCheckoutViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ShopInCarCheckoutViewModel viewModel);
}
