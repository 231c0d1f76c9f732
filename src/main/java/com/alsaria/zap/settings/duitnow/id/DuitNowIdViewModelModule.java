package com.alsaria.zap.settings.duitnow.id;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds DuitNowViewModel (the view model DuitNowIdFragment reads) so it can be provided wherever a
 * ViewModel is requested.
 */
@Module
public abstract class DuitNowIdViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(DuitNowViewModel viewModel);

    private DuitNowIdViewModelModule() {
    }
}
