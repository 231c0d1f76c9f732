/*
 * Binds BadgeVerificationViewModel as a ViewModel entry in Hilt's ViewModel map under its lazy
 * class key. It matches the key that the flag module adds to the key set, and the abstract method
 * needs no body.
 */
package com.alsaria.zap.badges.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class BadgeVerificationViewModelModule {

    private BadgeVerificationViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(BadgeVerificationViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(BadgeVerificationViewModel badgeVerificationViewModel);
}
