/*
 * Binds SettingsMoreViewModel into Hilt's view-model map under its class key, so Hilt's factory
 * can construct it when asked.
 */
package com.alsaria.zap.settings.more.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class MoreV2ViewModelModule {
    /**
     * Abstract binding that Dagger implements from the view model's injected constructor.
     */
    @Binds
    @IntoMap @LazyClassKey(SettingsMoreViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(SettingsMoreViewModel viewModel);

    private MoreV2ViewModelModule() {
    }
}
