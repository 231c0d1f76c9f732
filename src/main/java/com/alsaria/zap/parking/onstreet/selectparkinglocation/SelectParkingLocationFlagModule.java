/*
 * Adds a constant true entry, keyed by the SelectParkingLocationViewModel class, to Hilt's view
 * model key set, which marks that class as a Hilt view model.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class SelectParkingLocationFlagModule {
    private SelectParkingLocationFlagModule() {
    }

    /**
     * Only the key counts for Hilt, and LazyClassKey refers to the class by name.
     */
    @Provides
    @IntoMap @LazyClassKey(SelectParkingLocationViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
