package com.alsaria.zap.pininput.forgotpin.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@code ForgotPinPhoneViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class PhoneForgotPinViewModelModule {

    /**
     * Dagger supplies the argument and returns it as a ViewModel. The method is abstract and never
     * runs.
     */
    @Binds
    public abstract ViewModel bindViewModel(ForgotPinPhoneViewModel viewModel);

    /**
     * The constructor is private because Dagger only reads this module.
     */
    private PhoneForgotPinViewModelModule() {
    }
}
