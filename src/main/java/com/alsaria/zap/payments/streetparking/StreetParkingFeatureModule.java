/*
 * Dagger module that adds a true entry, keyed lazily by StreetParkingReceiptViewModel, to Hilt's
 * ViewModel key set.
 */
package com.alsaria.zap.payments.streetparking;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class StreetParkingFeatureModule {
    @Provides
    @IntoMap @LazyClassKey(StreetParkingReceiptViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the key matters here; the constant value carries nothing else.
        return true;
    }

    private StreetParkingFeatureModule() {
    }
}
