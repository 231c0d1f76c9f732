/*
 * Dagger module that pairs with the key-set entry for TopupSelectMethodViewModel, so both the key
 * set and the ViewModel map hold the same lazy class key.
 */
package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class TopUpQuinaryViewModelModule {
    /**
     * Binds TopupSelectMethodViewModel as a ViewModel for key-based creation.
     */
    @Binds
    @IntoMap @LazyClassKey(TopupSelectMethodViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupSelectMethodViewModel viewModel);

    /**
     * Private constructor keeps the module from being instantiated.
     */
    private TopUpQuinaryViewModelModule() {
    }
}
