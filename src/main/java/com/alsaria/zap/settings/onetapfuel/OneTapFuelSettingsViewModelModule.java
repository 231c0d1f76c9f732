package com.alsaria.zap.settings.onetapfuel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds the concrete view model to the ViewModel type, so callers can ask for ViewModel and get
 * OneTapFuelSettingsViewModel.
 */
@dagger.Module
public abstract class OneTapFuelSettingsViewModelModule {

    private OneTapFuelSettingsViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(OneTapFuelSettingsViewModel viewModel);
}
