/*
 * Dagger module that puts TopupSelectAmountViewModel into Hilt's ViewModel map, matching the key
 * that the key-set module registers for the same class.
 */
package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class TopUpTertiaryViewModelModule {
    /**
     * Binds TopupSelectAmountViewModel as a ViewModel so the factory can create it.
     */
    @Binds
    @IntoMap @LazyClassKey(TopupSelectAmountViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupSelectAmountViewModel viewModel);

    /**
     * Private constructor keeps the module from being instantiated or subclassed from outside.
     */
    private TopUpTertiaryViewModelModule() {
    }
}
