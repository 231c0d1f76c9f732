/*
 * Puts ChangePinViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.pininput.usecases.changepin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code ChangePinViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class ChangePinViewModelModule {

    /**
     * Passes the injected ChangePinViewModel through unchanged; it pairs with the key-set entry in
     * ChangePinFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(ChangePinViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ChangePinViewModel viewModel);

    private ChangePinViewModelModule() {
    }
}
