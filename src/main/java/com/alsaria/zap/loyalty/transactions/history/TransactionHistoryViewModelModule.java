package com.alsaria.zap.loyalty.transactions.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module exposing TransactionHistoryViewModel as a ViewModel binding.
 */
@Module
public abstract class TransactionHistoryViewModelModule {
    private TransactionHistoryViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(TransactionHistoryViewModel transactionHistoryViewModel);
}
