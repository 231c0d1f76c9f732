/*
 * Dagger module that adds a true entry, keyed lazily by TopupSelectAmountViewModel, to Hilt's
 * ViewModel key set.
 */
package com.alsaria.zap.payments.topup;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class TopUpTertiaryFeatureModule {
    @Provides
    @IntoMap @LazyClassKey(TopupSelectAmountViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the key matters; the value carries nothing else.
        return true;
    }

    private TopUpTertiaryFeatureModule() {
    }
}
