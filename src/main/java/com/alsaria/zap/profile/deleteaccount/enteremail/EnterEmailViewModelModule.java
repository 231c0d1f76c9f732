/*
 * Puts EnterEmailViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code EnterEmailViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class EnterEmailViewModelModule {

    /**
     * Passes the injected EnterEmailViewModel through unchanged; it pairs with the key-set entry
     * in EnterEmailFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(EnterEmailViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(EnterEmailViewModel viewModel);

    private EnterEmailViewModelModule() {
    }
}
