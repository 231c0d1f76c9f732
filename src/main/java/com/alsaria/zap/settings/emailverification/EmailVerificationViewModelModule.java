/*
 * Binds EmailVerificationViewModel into Hilt's view-model map under its class key, so the sheet's
 * Hilt factory can create it.
 */
package com.alsaria.zap.settings.emailverification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class EmailVerificationViewModelModule {
    /**
     * Works with EmailVerificationEnabledModule's entry under the same key; the factory builds a
     * view model only when both exist.
     */
    @Binds
    @IntoMap @LazyClassKey(EmailVerificationViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(EmailVerificationViewModel viewModel);

    private EmailVerificationViewModelModule() {
    }
}
