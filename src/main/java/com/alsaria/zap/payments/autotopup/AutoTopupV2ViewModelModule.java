package com.alsaria.zap.payments.autotopup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AutoTopupViewModel as the ViewModel for auto top up V2.
 */
@dagger.Module
public abstract class AutoTopupV2ViewModelModule {
  private AutoTopupV2ViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(AutoTopupViewModel vm);
}
