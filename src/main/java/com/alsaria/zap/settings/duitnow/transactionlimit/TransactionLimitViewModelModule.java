/*
 * Binds DuitNowTransactionLimitViewModel into Hilt's view-model map under its class key, so a Hilt
 * factory can construct it.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class TransactionLimitViewModelModule {
    /**
     * Must share its key with TransactionLimitEnabledModule's entry, or Hilt's factory would not
     * look this binding up.
     */
    @Binds
    @IntoMap @LazyClassKey(DuitNowTransactionLimitViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(DuitNowTransactionLimitViewModel viewModel);

    private TransactionLimitViewModelModule() {
    }
}
