package com.alsaria.zap.pininput.usecases.changepin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@code ChangePinViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class ChangePinViewModelModule {

    /**
     * Dagger supplies this argument and returns it as a ViewModel. The method is abstract and
     * never runs.
     */
    @Binds
    public abstract ViewModel bindViewModel(ChangePinViewModel viewModel);

    /**
     * The constructor is private because Dagger only reads this module.
     */
    private ChangePinViewModelModule() {
    }
}
