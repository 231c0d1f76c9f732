/*
 * Dagger module that binds TopupViewModel4 into Hilt's ViewModel map under its lazy class key, so
 * Hilt's factory can create it.
 */
package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class TopUpQuaternaryViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(TopupViewModel4.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupViewModel4 viewModel);

    /**
     * Private constructor keeps the module from being instantiated.
     */
    private TopUpQuaternaryViewModelModule() {
    }
}
