package com.alsaria.zap.shopincar.catalogue;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true.
 */
@dagger.Module
public final class CatalogueFlagModule {

    private CatalogueFlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
