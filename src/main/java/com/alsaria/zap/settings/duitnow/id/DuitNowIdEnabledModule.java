/*
 * Adds a true entry keyed by this package's DuitNowViewModel to Hilt's view-model key set, marking
 * it as Hilt-built.
 */
package com.alsaria.zap.settings.duitnow.id;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class DuitNowIdEnabledModule {
    /**
     * The key is the id package's DuitNowViewModel, not the parent package's class of the same
     * name.
     */
    @Provides
    @IntoMap @LazyClassKey(DuitNowViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private DuitNowIdEnabledModule() {
    }
}
