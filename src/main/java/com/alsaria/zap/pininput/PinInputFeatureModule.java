/*
 * Registers EnterPinViewModel in Hilt's view model key set, so Hilt's view model factory can
 * create that class.
 */
package com.alsaria.zap.pininput;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class PinInputFeatureModule {
    private PinInputFeatureModule() {}

    /**
     * The map key is what registers the class; the value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(EnterPinViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
