/*
 * Adds a true entry keyed by DuitNowTransactionLimitViewModel to Hilt's view-model key set, so
 * Hilt's factory takes that view model.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class TransactionLimitEnabledModule {
    /**
     * Keyed lazily by class; the value is always true and only membership matters.
     */
    @Provides
    @IntoMap @LazyClassKey(DuitNowTransactionLimitViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private TransactionLimitEnabledModule() {
    }
}
