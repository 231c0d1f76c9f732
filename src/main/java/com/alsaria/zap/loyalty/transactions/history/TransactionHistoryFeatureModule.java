package com.alsaria.zap.loyalty.transactions.history;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class TransactionHistoryFeatureModule {
    private TransactionHistoryFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so any consumer sees it switched on.
        return true;
    }
}
