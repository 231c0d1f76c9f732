package com.alsaria.zap.cstore.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds CStorePurchaseViewModel as a ViewModel.
 */
@Module
public abstract class CstorePurchaseViewModelModule {

  private CstorePurchaseViewModelModule() {}

  /**
   * Binds CStorePurchaseViewModel to ViewModel; the module cannot be instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(CStorePurchaseViewModel viewModel);
}
