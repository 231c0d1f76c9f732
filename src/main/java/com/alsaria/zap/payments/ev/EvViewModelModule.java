/*
 * Adds EVReceiptViewModel to Hilt's view-model map as a ViewModel, keyed by its class, so the Hilt
 * factory can create it.
 */
package com.alsaria.zap.payments.ev;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EVReceiptViewModel into the map of Hilt view models.
 */
@Module
public abstract class EvViewModelModule {
  private EvViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(EVReceiptViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(EVReceiptViewModel viewModel);
}
