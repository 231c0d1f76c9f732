/*
 * Marks EvSessionCompleteViewModel in Hilt's ViewModel key set with a true entry, which Hilt's
 * factory checks before building the class from its map binding.
 */
package com.alsaria.zap.ev.session.complete;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class CompleteFeatureModule {
    private CompleteFeatureModule() {}

    @Provides
    @IntoMap @LazyClassKey(EvSessionCompleteViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
