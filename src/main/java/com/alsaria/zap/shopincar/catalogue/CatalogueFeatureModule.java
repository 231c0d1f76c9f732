/*
 * Adds StoreListViewModel's class as a key in Hilt's ViewModel key-set map, so Hilt treats it as a
 * ViewModel it creates.
 */
package com.alsaria.zap.shopincar.catalogue;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class CatalogueFeatureModule {

    private CatalogueFeatureModule() {}

    @Provides
    @IntoMap @LazyClassKey(StoreListViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
