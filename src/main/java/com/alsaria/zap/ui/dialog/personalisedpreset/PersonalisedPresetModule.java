/*
 * Adds PersonalisedPresetViewModel to Hilt's set of view model keys; LazyClassKey keys the entry
 * by class name, and the value provided is always true.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class PersonalisedPresetModule {
    // Prevent direct instantiation.
    private PersonalisedPresetModule() { }

    @Provides
    @IntoMap @LazyClassKey(PersonalisedPresetViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
