/*
 * Dagger module that puts TopupGrabPayProcessViewModel into Hilt's ViewModel map, matching the key
 * that the key-set module registers for the same class.
 */
package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class TopUpSecondaryViewModelModule {
    /**
     * Binds TopupGrabPayProcessViewModel under the ViewModel type for factory lookup.
     */
    @Binds
    @IntoMap @LazyClassKey(TopupGrabPayProcessViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TopupGrabPayProcessViewModel viewModel);

    /**
     * Private constructor keeps the module from being instantiated or subclassed from outside.
     */
    private TopUpSecondaryViewModelModule() {
    }
}
