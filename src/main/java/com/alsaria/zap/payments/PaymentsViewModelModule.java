package com.alsaria.zap.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds RestrictedPaymentErrorViewModel as the payments ViewModel.
 */
@dagger.Module
public abstract class PaymentsViewModelModule {
  private PaymentsViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(RestrictedPaymentErrorViewModel vm);
}
