package com.alsaria.zap.payments.streetparking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class StreetParkingViewModelModule {
    /**
     * Binds the receipt view model as a ViewModel so Hilt can build it by key.
     */
    @Binds
    public abstract ViewModel bindViewModel(StreetParkingReceiptViewModel viewModel);

    private StreetParkingViewModelModule() {
    }
}
