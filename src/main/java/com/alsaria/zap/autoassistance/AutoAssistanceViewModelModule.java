package com.alsaria.zap.autoassistance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class AutoAssistanceViewModelModule {

    private AutoAssistanceViewModelModule() {
    }

    /**
     * Binds e as the ViewModel for this feature.
     */
    @Binds
    public abstract ViewModel bindViewModel(AutoAssistanceViewModel autoAssistanceViewModel);
}
