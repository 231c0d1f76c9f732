/*
 * Adds a true entry keyed by PlacesViewModel to Hilt's view-model key set, which lets Hilt's
 * factory create that view model.
 */
package com.alsaria.zap.search;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SearchEnabledModule {
    /**
     * The key is the class itself, taken lazily, and the boolean value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(PlacesViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private SearchEnabledModule() {
    }
}
