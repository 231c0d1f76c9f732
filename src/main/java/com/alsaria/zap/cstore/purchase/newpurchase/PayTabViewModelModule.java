package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds PayTabViewModel as a ViewModel.
 */
@Module
public abstract class PayTabViewModelModule {

  private PayTabViewModelModule() {}

  /**
   * Binds PayTabViewModel, whose name NewPurchasePayTabNameConstants records, to ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(PayTabViewModel viewModel);
}
