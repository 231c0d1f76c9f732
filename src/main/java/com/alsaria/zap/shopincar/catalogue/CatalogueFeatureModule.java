package com.alsaria.zap.shopincar.catalogue;

import dagger.Provides;

/**
 * A second unqualified boolean provider in this package, also always true.
 */
@dagger.Module
public final class CatalogueFeatureModule {

    private CatalogueFeatureModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
