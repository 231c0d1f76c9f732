/*
 * Adds OptReceiptViewModel to Hilt's view-model map as a ViewModel, keyed by its class, so the
 * Hilt factory can create it.
 */
package com.alsaria.zap.payments.opt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OptReceiptViewModel into the map of Hilt view models.
 */
@Module
public abstract class OptViewModelModule {
  /**
   * Private so the module is never instantiated; Dagger only reads the binding.
   */
  private OptViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(OptReceiptViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OptReceiptViewModel viewModel);
}
