/*
 * Adds BarcodeFullscreenViewModel's lazy class key to Hilt's ViewModel key set, mapped to a
 * constant true. The private constructor keeps the module uninstantiable.
 */
package com.alsaria.zap.barcodefullscreen;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class BarcodeFullScreenFlagModule {

    private BarcodeFullScreenFlagModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(BarcodeFullscreenViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
