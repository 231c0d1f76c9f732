package com.alsaria.zap.ewallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EwalletSecondViewModelModule {
    private EwalletSecondViewModelModule() {}

    /**
     * Binds G so it can be requested as a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(G viewModel);
}
