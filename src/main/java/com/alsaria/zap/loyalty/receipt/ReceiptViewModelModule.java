/*
 * Binds the injected ReceiptViewModel into Hilt's ViewModel provider map under its lazy class key;
 * the factory takes it from here after ReceiptFeatureModule's key set entry admits the class.
 */
package com.alsaria.zap.loyalty.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing ReceiptViewModel as a ViewModel binding.
 */
@Module
public abstract class ReceiptViewModelModule {
    private ReceiptViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(ReceiptViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ReceiptViewModel receiptViewModel);
}
