/*
 * Adds ShopInCarPlaceOrderViewModel's class as a key in Hilt's ViewModel key-set map, so Hilt
 * manages that ViewModel.
 */
package com.alsaria.zap.shopincar.checkout;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class CheckoutO0FlagModule {

    private CheckoutO0FlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(ShopInCarPlaceOrderViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
