package com.alsaria.zap.loyalty.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing b as a ViewModel binding.
 */
@Module
public abstract class ReceiptViewModelModule {
    private ReceiptViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(b receiptViewModel);
}
