package com.alsaria.zap.shopincar.orderdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds j as the ViewModel for this module.
 */
@dagger.Module
public abstract class OrderDetailsJViewModelModule {

    private OrderDetailsJViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(j viewModel);
}
