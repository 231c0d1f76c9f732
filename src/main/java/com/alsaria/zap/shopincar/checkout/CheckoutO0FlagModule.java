package com.alsaria.zap.shopincar.checkout;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true.
 */
@dagger.Module
public final class CheckoutO0FlagModule {

    private CheckoutO0FlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
