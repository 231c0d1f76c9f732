package com.alsaria.zap.loyalty.receipt;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class ReceiptFeatureModule {
    private ReceiptFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so any consumer sees it switched on.
        return true;
    }
}
