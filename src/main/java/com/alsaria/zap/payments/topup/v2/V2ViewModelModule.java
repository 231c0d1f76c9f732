/*
 * Dagger module that binds the v2 package's TopupViewModel into Hilt's ViewModel map under its
 * lazy class key.
 */
package com.alsaria.zap.payments.topup.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class V2ViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(TopupViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupViewModel viewModel);

    /**
     * Private constructor keeps the module from being instantiated.
     */
    private V2ViewModelModule() {
    }
}
