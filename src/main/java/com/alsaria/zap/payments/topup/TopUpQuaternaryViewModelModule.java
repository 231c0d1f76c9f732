package com.alsaria.zap.payments.topup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopUpQuaternaryViewModelModule {
    /**
     * Binds TopupViewModel4 under the ViewModel type for factory lookup.
     */
    @Binds
    public abstract ViewModel bindViewModel(TopupViewModel4 viewModel);

    private TopUpQuaternaryViewModelModule() {
    }
}
