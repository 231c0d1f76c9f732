package com.alsaria.zap.badges.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BadgeVerificationViewModelModule {

    private BadgeVerificationViewModelModule() {
    }

    /**
     * Binds n as the ViewModel for badge verification.
     */
    @Binds
    public abstract ViewModel bindViewModel(BadgeVerificationViewModel badgeVerificationViewModel);
}
