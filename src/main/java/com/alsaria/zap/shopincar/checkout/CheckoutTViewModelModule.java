package com.alsaria.zap.shopincar.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds WaitingAreaViewModel as the ViewModel; the name strings name it too.
 */
@dagger.Module
public abstract class CheckoutTViewModelModule {

    private CheckoutTViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(WaitingAreaViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(WaitingAreaViewModel viewModel);
}
