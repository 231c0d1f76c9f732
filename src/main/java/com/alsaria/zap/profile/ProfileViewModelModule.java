/*
 * Puts ProfileViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code ProfileViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class ProfileViewModelModule {

    /**
     * Passes the injected ProfileViewModel through unchanged; it pairs with the key-set entry in
     * ProfileFeatureModule under the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(ProfileViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileViewModel viewModel);

    private ProfileViewModelModule() {
    }
}
