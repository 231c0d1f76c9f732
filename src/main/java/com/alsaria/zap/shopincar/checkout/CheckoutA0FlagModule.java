/*
 * Adds VehicleNumberInputBottomSheetViewModel's class as a key in Hilt's ViewModel key-set map, so
 * Hilt manages that ViewModel.
 */
package com.alsaria.zap.shopincar.checkout;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class CheckoutA0FlagModule {

    private CheckoutA0FlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(VehicleNumberInputBottomSheetViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
