/*
 * Binds BarcodeFullscreenViewModel into Hilt's ViewModel map under its lazy class key, typed as
 * ViewModel. It pairs with the flag module's key-set entry, and the abstract method needs no body.
 */
package com.alsaria.zap.barcodefullscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class BarcodeFullScreenViewModelModule {

    private BarcodeFullScreenViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(BarcodeFullscreenViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(BarcodeFullscreenViewModel barcodeFullscreenViewModel);
}
