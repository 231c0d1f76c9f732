package com.alsaria.zap.shopincar.orderdetails;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true.
 */
@dagger.Module
public final class OrderDetailsFlagModule {

    private OrderDetailsFlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
