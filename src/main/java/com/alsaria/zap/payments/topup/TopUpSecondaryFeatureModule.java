/*
 * Dagger module that adds a true entry, keyed lazily by TopupGrabPayProcessViewModel, to Hilt's
 * ViewModel key set.
 */
package com.alsaria.zap.payments.topup;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class TopUpSecondaryFeatureModule {
    @Provides
    @IntoMap @LazyClassKey(TopupGrabPayProcessViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the key matters; the value carries nothing else.
        return true;
    }

    private TopUpSecondaryFeatureModule() {
    }
}
