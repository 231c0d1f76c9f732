package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopUpTertiaryViewModelModule {
    /**
     * Binds PaymentOutcome as a ViewModel so the factory can create it.
     */
    @Binds
    public abstract ViewModel bindViewModel(PaymentOutcome viewModel);

    private TopUpTertiaryViewModelModule() {
    }
}
