/*
 * Adds PaymentHistoryViewModel to Hilt's view-model map as a ViewModel, keyed by its class, for
 * the Hilt factory to create on request.
 */
package com.alsaria.zap.payments.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PaymentHistoryViewModel into the map of Hilt view models.
 */
@Module
public abstract class HistoryViewModelModule {
  /**
   * Private so the module is never instantiated; Dagger only reads the binding.
   */
  private HistoryViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PaymentHistoryViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PaymentHistoryViewModel viewModel);
}
