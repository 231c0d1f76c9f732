package com.alsaria.zap.cstore.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the receipt view model as a ViewModel.
 */
@Module
public abstract class ReceiptViewModelModule {

    private ReceiptViewModelModule() {}

    /**
     * Binds the concrete view model so injection sites can request it as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(j receiptViewModel);
}
