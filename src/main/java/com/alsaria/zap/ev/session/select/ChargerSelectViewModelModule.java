package com.alsaria.zap.ev.session.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChargerSelectViewModelModule {
    private ChargerSelectViewModelModule() {}
    /**
     * Exposes ChargerSelectViewModel through the ViewModel type.
     */
    @Binds
    public abstract ViewModel bindViewModel(ChargerSelectViewModel viewModel);
}
