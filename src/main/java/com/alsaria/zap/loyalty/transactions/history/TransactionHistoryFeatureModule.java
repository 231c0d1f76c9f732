/*
 * Puts TransactionHistoryViewModel's lazy class key into Hilt's ViewModel key set, marking it for
 * Hilt's factory; only the key is read, so the value is simply true.
 */
package com.alsaria.zap.loyalty.transactions.history;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class TransactionHistoryFeatureModule {
    private TransactionHistoryFeatureModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(TransactionHistoryViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
