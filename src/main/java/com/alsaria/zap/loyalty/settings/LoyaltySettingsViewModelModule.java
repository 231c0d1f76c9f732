package com.alsaria.zap.loyalty.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing LoyaltySettingsViewModel as a ViewModel binding.
 */
@Module
public abstract class LoyaltySettingsViewModelModule {
    private LoyaltySettingsViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(LoyaltySettingsViewModel loyaltySettingsViewModel);
}
