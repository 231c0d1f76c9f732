package com.alsaria.zap.payments.topup.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class V2ViewModelModule {
    /**
     * Binds the v2 package TopupViewModel as a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(TopupViewModel viewModel);

    private V2ViewModelModule() {
    }
}
