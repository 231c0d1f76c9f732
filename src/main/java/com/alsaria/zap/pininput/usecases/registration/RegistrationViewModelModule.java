/*
 * Puts RegistrationPinViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.pininput.usecases.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code RegistrationPinViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class RegistrationViewModelModule {

    /**
     * Passes the injected RegistrationPinViewModel through unchanged; it pairs with the key-set
     * entry in RegistrationFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(RegistrationPinViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(RegistrationPinViewModel viewModel);

    private RegistrationViewModelModule() {
    }
}
