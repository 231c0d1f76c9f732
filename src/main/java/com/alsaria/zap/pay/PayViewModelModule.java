package com.alsaria.zap.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds PayTabV2ViewModel as the ViewModel for the pay feature.
 */
@dagger.Module
public abstract class PayViewModelModule {
  private PayViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(PayTabV2ViewModel vm);
}
