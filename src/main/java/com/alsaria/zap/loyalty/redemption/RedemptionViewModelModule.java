package com.alsaria.zap.loyalty.redemption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing h as a ViewModel binding.
 */
@Module
public abstract class RedemptionViewModelModule {
    private RedemptionViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(h redemptionViewModel);
}
