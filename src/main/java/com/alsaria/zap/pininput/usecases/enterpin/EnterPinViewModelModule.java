/*
 * Puts EnterPinViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.pininput.usecases.enterpin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code EnterPinViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class EnterPinViewModelModule {

    /**
     * Passes the injected EnterPinViewModel through unchanged; it pairs with the key-set entry in
     * EnterPinFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(EnterPinViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(EnterPinViewModel viewModel);

    private EnterPinViewModelModule() {
    }
}
