/*
 * Marks ChargerSelectViewModel in Hilt's ViewModel key set. The static provider needs no module
 * instance, and the private constructor forbids creating one.
 */
package com.alsaria.zap.ev.session.select;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ChargerSelectFeatureModule {
    private ChargerSelectFeatureModule() {}

    @Provides
    @IntoMap @LazyClassKey(ChargerSelectViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
