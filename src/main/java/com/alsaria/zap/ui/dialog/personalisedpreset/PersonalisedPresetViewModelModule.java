/*
 * Dagger module that adds one entry to Hilt's view model map, so the Hilt factory can build
 * PersonalisedPresetViewModel when that class is requested.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PersonalisedPresetViewModel as a plain ViewModel for this feature.
 */
@Module
public abstract class PersonalisedPresetViewModelModule {
    // Prevent direct instantiation.
    private PersonalisedPresetViewModelModule() {}

    /**
     * No body: Dagger implements the binding from the parameter type.
     */
    @Binds
    @IntoMap @LazyClassKey(PersonalisedPresetViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(PersonalisedPresetViewModel viewModel);
}
