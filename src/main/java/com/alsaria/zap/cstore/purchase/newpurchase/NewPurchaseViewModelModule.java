package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds OtacViewModel as a ViewModel.
 */
@Module
public abstract class NewPurchaseViewModelModule {

  private NewPurchaseViewModelModule() {}

  /**
   * Binds OtacViewModel, not a class named after the module, to ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(OtacViewModel viewModel);
}
