/*
 * Dagger module that binds StreetParkingReceiptViewModel into Hilt's ViewModel map under its lazy
 * class key, so Hilt's factory can create it.
 */
package com.alsaria.zap.payments.streetparking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class StreetParkingViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(StreetParkingReceiptViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(StreetParkingReceiptViewModel viewModel);

    /**
     * The private constructor keeps the module from being instantiated.
     */
    private StreetParkingViewModelModule() {
    }
}
