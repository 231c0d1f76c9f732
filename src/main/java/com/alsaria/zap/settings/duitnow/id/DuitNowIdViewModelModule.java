package com.alsaria.zap.settings.duitnow.id;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DuitNowViewModel (the view model DuitNowIdFragment reads) so it can be provided wherever a
 * ViewModel is requested.
 */
@Module
public abstract class DuitNowIdViewModelModule {
    @Binds
    @IntoMap @LazyClassKey(DuitNowViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DuitNowViewModel viewModel);

    private DuitNowIdViewModelModule() {
    }
}
