package com.alsaria.zap.shopincar.checkout;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true.
 */
@dagger.Module
public final class CheckoutTFlagModule {

    private CheckoutTFlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
