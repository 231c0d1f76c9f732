package com.alsaria.zap.settings.duitnow.transactionlimit;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the transaction limit view model binding.
 */
@Module
public final class TransactionLimitEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private TransactionLimitEnabledModule() {
    }
}
