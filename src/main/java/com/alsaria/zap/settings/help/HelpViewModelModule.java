/*
 * Binds HelpSettingsViewModel into Hilt's view-model map under its class key, so Hilt's factory
 * can build it on request.
 */
package com.alsaria.zap.settings.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class HelpViewModelModule {
    /**
     * Abstract binding that Dagger implements from the view model's injected constructor.
     */
    @Binds
    @IntoMap @LazyClassKey(HelpSettingsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(HelpSettingsViewModel viewModel);

    private HelpViewModelModule() {
    }
}
