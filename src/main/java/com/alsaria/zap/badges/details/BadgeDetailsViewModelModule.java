package com.alsaria.zap.badges.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BadgeDetailsViewModelModule {

    private BadgeDetailsViewModelModule() {
    }

    /**
     * Binds o as the ViewModel for badge details.
     */
    @Binds
    public abstract ViewModel bindViewModel(o badgeDetailsViewModel);
}
