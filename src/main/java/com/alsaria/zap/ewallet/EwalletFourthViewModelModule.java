package com.alsaria.zap.ewallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EwalletFourthViewModelModule {
    private EwalletFourthViewModelModule() {}

    /**
     * Binds PayWithQRAmountInputViewModel so it can be requested as a ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(PayWithQRAmountInputViewModel viewModel);
}
