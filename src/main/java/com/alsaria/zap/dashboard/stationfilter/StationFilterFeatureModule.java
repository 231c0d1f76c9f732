/*
 * Adds StationFilterViewModel's class as a key in Hilt's view model key set, which marks it as a
 * view model that Hilt can create.
 */
package com.alsaria.zap.dashboard.stationfilter;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Provides a constant true binding.
 */
@Module
public final class StationFilterFeatureModule {

    private StationFilterFeatureModule() {}

    /**
     * The entry's value is always true. The class key is what registers the view model.
     */
    @Provides
    @IntoMap @LazyClassKey(StationFilterViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
