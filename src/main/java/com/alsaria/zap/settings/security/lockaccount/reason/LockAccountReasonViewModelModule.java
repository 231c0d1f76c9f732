package com.alsaria.zap.settings.security.lockaccount.reason;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds LockAccountReasonViewModel as the ViewModel this module hands out.
 */
@dagger.Module
public abstract class LockAccountReasonViewModelModule {

    private LockAccountReasonViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(LockAccountReasonViewModel viewModel);
}
