package com.alsaria.zap.loyalty.switchcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing SwitchCardViewModel as a ViewModel binding.
 */
@Module
public abstract class SwitchCardViewModelModule {
    private SwitchCardViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SwitchCardViewModel switchCardViewModel);
}
