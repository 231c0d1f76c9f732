package com.alsaria.zap.loyalty.switchcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing h as a ViewModel binding.
 */
@Module
public abstract class SwitchCardViewModelModule {
    private SwitchCardViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(h switchCardViewModel);
}
