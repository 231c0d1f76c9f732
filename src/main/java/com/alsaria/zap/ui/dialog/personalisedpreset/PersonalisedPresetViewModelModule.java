package com.alsaria.zap.ui.dialog.personalisedpreset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PersonalisedPresetViewModel as a plain ViewModel for this feature.
 */
@Module
public abstract class PersonalisedPresetViewModelModule {
    // Prevent direct instantiation.
    private PersonalisedPresetViewModelModule() {}

    @Binds
    public abstract ViewModel bindViewModel(PersonalisedPresetViewModel viewModel);
}
