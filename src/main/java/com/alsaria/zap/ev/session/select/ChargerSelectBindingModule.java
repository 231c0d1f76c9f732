package com.alsaria.zap.ev.session.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChargerSelectBindingModule {
    private ChargerSelectBindingModule() {}

    /**
     * Binds ConnectorSelectViewModel as this screen's ViewModel.
     */
    @Binds
    public abstract ViewModel bindViewModel(ConnectorSelectViewModel viewModel);
}
