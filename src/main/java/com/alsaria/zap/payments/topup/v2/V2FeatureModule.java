/*
 * Dagger module that adds a true entry, keyed lazily by the v2 TopupViewModel, to Hilt's ViewModel
 * key set.
 */
package com.alsaria.zap.payments.topup.v2;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class V2FeatureModule {
    @Provides
    @IntoMap @LazyClassKey(TopupViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the key matters; the value carries nothing else.
        return true;
    }

    private V2FeatureModule() {
    }
}
