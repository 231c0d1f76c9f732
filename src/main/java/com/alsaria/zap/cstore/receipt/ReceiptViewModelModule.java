/*
 * Maps the ReceiptViewModel class key to the injected ReceiptViewModel in Hilt's view model map,
 * so Hilt's view model factory can return it as a ViewModel.
 */
package com.alsaria.zap.cstore.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the receipt view model as a ViewModel.
 */
@Module
public abstract class ReceiptViewModelModule {

    private ReceiptViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(ReceiptViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ReceiptViewModel receiptViewModel);
}
