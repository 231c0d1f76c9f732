package com.alsaria.zap.ev.session.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EvChargingDetailsViewModelModule {
    private EvChargingDetailsViewModelModule() {}

    /**
     * Dagger generates the body; the argument's own constructor injection supplies the instance
     * returned as ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(EvChargingDetailsViewModel viewModel);
}
