package com.alsaria.zap.topup.voucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the voucher view model as a ViewModel for the graph.
 */
@Module
public abstract class VoucherViewModelModule {

  private VoucherViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(VoucherViewModel vm);
}
