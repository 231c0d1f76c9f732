/*
 * Puts ShopInCarOrderCollectionViewModel into Hilt's ViewModel map under its class key. Hilt's
 * factory finds that key in the key set from OrderDetailsFlagModule, then takes the instance from
 * here.
 */
package com.alsaria.zap.shopincar.orderdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ShopInCarOrderCollectionViewModel as the ViewModel for this module.
 */
@dagger.Module
public abstract class OrderDetailsJViewModelModule {

    private OrderDetailsJViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(ShopInCarOrderCollectionViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ShopInCarOrderCollectionViewModel viewModel);
}
