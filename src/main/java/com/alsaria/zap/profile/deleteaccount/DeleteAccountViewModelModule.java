/*
 * Puts DeleteAccountViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.profile.deleteaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code DeleteAccountViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class DeleteAccountViewModelModule {

    /**
     * Passes the injected DeleteAccountViewModel through unchanged; it pairs with the key-set
     * entry in DeleteAccountFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(DeleteAccountViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteAccountViewModel viewModel);

    private DeleteAccountViewModelModule() {
    }
}
