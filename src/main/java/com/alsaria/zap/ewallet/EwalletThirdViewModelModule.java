package com.alsaria.zap.ewallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EwalletThirdViewModelModule {
    private EwalletThirdViewModelModule() {}
    /**
     * Binds P so it can be requested as a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(P viewModel);
}
