/*
 * Registers EnterEmailViewModel in Hilt's view model key set, so Hilt's view model factory can
 * create it.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class EnterEmailFeatureModule {
    private EnterEmailFeatureModule() {}

    /**
     * The map key is what registers the class; the value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(EnterEmailViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
