/*
 * Binds the injected TransactionHistoryViewModel into Hilt's ViewModel provider map under its lazy
 * class key; Hilt's factory looks the requested class up here once
 * TransactionHistoryFeatureModule's key set entry admits it.
 */
package com.alsaria.zap.loyalty.transactions.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Dagger module exposing TransactionHistoryViewModel as a ViewModel binding.
 */
@Module
public abstract class TransactionHistoryViewModelModule {
    private TransactionHistoryViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(TransactionHistoryViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(TransactionHistoryViewModel transactionHistoryViewModel);
}
