package com.alsaria.zap.settings.duitnow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds DuitNowViewModel so it can be provided wherever a ViewModel is requested.
 */
@Module
public abstract class DuitNowViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(DuitNowViewModel viewModel);

    private DuitNowViewModelModule() {
    }
}
