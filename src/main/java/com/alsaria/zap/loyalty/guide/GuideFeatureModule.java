/*
 * Adds MesraGuideViewModel's lazy class key to Hilt's ViewModel key set, marking it for Hilt's
 * factory; Hilt reads only the key, so the value stays true.
 */
package com.alsaria.zap.loyalty.guide;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class GuideFeatureModule {
    private GuideFeatureModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(MesraGuideViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
