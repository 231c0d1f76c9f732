package com.alsaria.zap.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds {@code ProfileViewModel} as a {@link ViewModel}.
 */
@dagger.Module
public abstract class ProfileViewModelModule {

    /**
     * Dagger supplies the argument and returns it as a ViewModel. The method is abstract and never
     * runs.
     */
    @Binds
    public abstract ViewModel bindViewModel(ProfileViewModel viewModel);

    /**
     * The constructor is private because Dagger only reads this module.
     */
    private ProfileViewModelModule() {
    }
}
