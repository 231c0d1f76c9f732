/*
 * Binds LockAccountReasonViewModel into Hilt's ViewModel map under its class key. The matching key
 * from LockAccountReasonFlagModule lets Hilt's factory pick this binding when that class is
 * requested.
 */
package com.alsaria.zap.settings.security.lockaccount.reason;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class LockAccountReasonViewModelModule {

    private LockAccountReasonViewModelModule() {}

    @Binds
    @IntoMap @LazyClassKey(LockAccountReasonViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(LockAccountReasonViewModel viewModel);
}
