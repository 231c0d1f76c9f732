/*
 * Adds VehicleSelectionViewModel to Hilt's view-model key set under a lazy class-name key, and the
 * provided boolean is always true.
 */
package com.alsaria.zap.vehicle.vehicle;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class VehicleSelectionFlagModule {
    private VehicleSelectionFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(VehicleSelectionViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
