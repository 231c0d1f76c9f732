package com.alsaria.zap.pininput.forgotpin.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@code ForgotPinEmailViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class EmailForgotPinViewModelModule {

    /**
     * Dagger supplies this argument and returns it unchanged as a ViewModel. The method has no
     * body to run.
     */
    @Binds
    public abstract ViewModel bindViewModel(ForgotPinEmailViewModel viewModel);

    /**
     * The constructor is private because Dagger only reads the module's annotations.
     */
    private EmailForgotPinViewModelModule() {
    }
}
