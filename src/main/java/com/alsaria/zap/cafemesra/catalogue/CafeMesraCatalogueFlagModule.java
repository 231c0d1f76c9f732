/*
 * Puts CafeMesraCatalogueViewModel's lazy class key into Hilt's ViewModel key set with a constant
 * true value. The private constructor blocks any instance of the module.
 */
package com.alsaria.zap.cafemesra.catalogue;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class CafeMesraCatalogueFlagModule {

    private CafeMesraCatalogueFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(CafeMesraCatalogueViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
