/*
 * Puts OneTapFuelSettingsViewModel into Hilt's ViewModel map under its class key, the same key
 * OneTapFuelFlagModule adds to the key set. Hilt's factory finds the class in the key set and then
 * takes the injected instance from this map.
 */
package com.alsaria.zap.settings.onetapfuel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class OneTapFuelSettingsViewModelModule {

    private OneTapFuelSettingsViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(OneTapFuelSettingsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(OneTapFuelSettingsViewModel viewModel);
}
