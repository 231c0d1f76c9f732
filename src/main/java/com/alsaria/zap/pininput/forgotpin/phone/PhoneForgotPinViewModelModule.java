/*
 * Puts ForgotPinPhoneViewModel into Hilt's view model map, typed as a plain ViewModel.
 */
package com.alsaria.zap.pininput.forgotpin.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@code ForgotPinPhoneViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class PhoneForgotPinViewModelModule {

    /**
     * Passes the injected ForgotPinPhoneViewModel through unchanged; it pairs with the key-set
     * entry in PhoneForgotPinFeatureModule, which uses the same class key.
     */
    @Binds
    @IntoMap @LazyClassKey(ForgotPinPhoneViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(ForgotPinPhoneViewModel viewModel);

    private PhoneForgotPinViewModelModule() {
    }
}
