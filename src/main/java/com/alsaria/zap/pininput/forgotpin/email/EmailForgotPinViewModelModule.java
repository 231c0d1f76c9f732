/*
 * Puts ForgotPinEmailViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.pininput.forgotpin.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code ForgotPinEmailViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class EmailForgotPinViewModelModule {

    /**
     * Passes the injected ForgotPinEmailViewModel through unchanged; it pairs with the key-set
     * entry in EmailForgotPinFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(ForgotPinEmailViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ForgotPinEmailViewModel viewModel);

    private EmailForgotPinViewModelModule() {
    }
}
