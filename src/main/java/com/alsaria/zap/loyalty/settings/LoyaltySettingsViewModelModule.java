/*
 * Binds the injected LoyaltySettingsViewModel into Hilt's ViewModel provider map under its lazy
 * class key; Hilt's factory fetches it from here once the key set entry in
 * LoyaltySettingsFeatureModule admits the class.
 */
package com.alsaria.zap.loyalty.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing LoyaltySettingsViewModel as a ViewModel binding.
 */
@Module
public abstract class LoyaltySettingsViewModelModule {
    private LoyaltySettingsViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(LoyaltySettingsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoyaltySettingsViewModel loyaltySettingsViewModel);
}
