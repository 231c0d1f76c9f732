/*
 * Dagger module that binds TopupViewModel into Hilt's ViewModel map under its lazy class key, so
 * Hilt's factory can create it.
 */
package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class TopUpViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(TopupViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupViewModel viewModel);

    /**
     * Private constructor keeps the module from being instantiated.
     */
    private TopUpViewModelModule() {
    }
}
