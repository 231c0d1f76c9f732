package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds NewPurchaseViewModel as a ViewModel.
 */
@Module
public abstract class NewPurchaseLegacyViewModelModule {

  private NewPurchaseLegacyViewModelModule() {}

  /**
   * Binds NewPurchaseViewModel to ViewModel alongside the other bindings in this package.
   */
  @Binds
  public abstract ViewModel bindViewModel(NewPurchaseViewModel viewModel);
}
