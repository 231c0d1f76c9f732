package com.alsaria.zap.settings.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds HelpSettingsViewModel so it can be provided wherever a ViewModel is requested.
 */
@Module
public abstract class HelpViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(HelpSettingsViewModel viewModel);

    private HelpViewModelModule() {
    }
}
