package com.alsaria.zap.barcodefullscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BarcodeFullScreenViewModelModule {

    private BarcodeFullScreenViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(BarcodeFullscreenViewModel barcodeFullscreenViewModel);
}
