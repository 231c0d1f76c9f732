/*
 * Marks EvChargingDetailsViewModel in Hilt's ViewModel key set with a true entry, telling Hilt's
 * factory that this class is built through injection.
 */
package com.alsaria.zap.ev.session.details;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class EvChargingDetailsFeatureModule {
    private EvChargingDetailsFeatureModule() {}

    @Provides
    @IntoMap @LazyClassKey(EvChargingDetailsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
