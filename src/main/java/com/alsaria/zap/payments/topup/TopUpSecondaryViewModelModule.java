package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopUpSecondaryViewModelModule {
    /**
     * Binds TopupViewModel2 under the ViewModel type for factory lookup.
     */
    @Binds
    public abstract ViewModel bindViewModel(TopupViewModel2 viewModel);

    private TopUpSecondaryViewModelModule() {
    }
}
