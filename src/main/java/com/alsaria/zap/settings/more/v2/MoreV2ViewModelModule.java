package com.alsaria.zap.settings.more.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SettingsMoreViewModel so it can be provided wherever a ViewModel is requested.
 */
@Module
public abstract class MoreV2ViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(SettingsMoreViewModel viewModel);

    private MoreV2ViewModelModule() {
    }
}
