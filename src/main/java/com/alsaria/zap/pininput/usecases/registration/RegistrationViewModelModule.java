package com.alsaria.zap.pininput.usecases.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@code RegistrationPinViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class RegistrationViewModelModule {

    /**
     * Dagger supplies the argument and returns it as a ViewModel. The method is abstract and never
     * runs.
     */
    @Binds
    public abstract ViewModel bindViewModel(RegistrationPinViewModel viewModel);

    /**
     * The constructor is private because Dagger only reads this module.
     */
    private RegistrationViewModelModule() {
    }
}
