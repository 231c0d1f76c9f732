package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopUpQuinaryViewModelModule {
    /**
     * Binds TopupViewModel5 as a ViewModel for key-based creation.
     */
    @Binds
    public abstract ViewModel bindViewModel(TopupViewModel5 viewModel);

    private TopUpQuinaryViewModelModule() {
    }
}
