package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopUpViewModelModule {
    /**
     * Exposes TopupViewModel through the ViewModel binding used by the factory.
     */
    @Binds
    public abstract ViewModel bindViewModel(TopupViewModel viewModel);

    private TopUpViewModelModule() {
    }
}
