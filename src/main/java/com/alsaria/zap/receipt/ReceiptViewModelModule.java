/*
 * Dagger module adding ReceiptViewModel to Hilt's class-keyed ViewModel map; ReceiptModule
 * supplies the matching key-set entry for the same class.
 */
package com.alsaria.zap.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ReceiptViewModel into the map of Hilt view models.
 */
@Module
public abstract class ReceiptViewModelModule {
  private ReceiptViewModelModule() {
  }

  /**
   * Dagger returns the injected ReceiptViewModel itself as the map value.
   */
  @Binds
  @IntoMap @LazyClassKey(ReceiptViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ReceiptViewModel viewModel);
}
