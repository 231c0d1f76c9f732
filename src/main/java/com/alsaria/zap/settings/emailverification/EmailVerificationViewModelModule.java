package com.alsaria.zap.settings.emailverification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds EmailVerificationViewModel so it can be provided wherever a ViewModel is requested.
 */
@Module
public abstract class EmailVerificationViewModelModule {
    @Binds
    public abstract ViewModel bindViewModel(EmailVerificationViewModel viewModel);

    private EmailVerificationViewModelModule() {
    }
}
