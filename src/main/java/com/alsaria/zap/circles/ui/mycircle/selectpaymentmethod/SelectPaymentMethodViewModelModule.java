package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds SelectPaymentMethodViewModel as a ViewModel.
 */
@Module
public abstract class SelectPaymentMethodViewModelModule {

  private SelectPaymentMethodViewModelModule() {}

  /**
   * Binds SelectPaymentMethodViewModel to ViewModel; the private constructor blocks instantiation
   * of the module.
   */
  @Binds
  public abstract ViewModel bindViewModel(SelectPaymentMethodViewModel viewModel);
}
