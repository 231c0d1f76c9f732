/*
 * Binds VoucherViewModel into Hilt's view model map under its class key, so that Hilt's factory
 * can build it with its dependencies.
 */
package com.alsaria.zap.topup.voucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class VoucherViewModelModule {

  private VoucherViewModelModule() {}

  /**
   * This key must match the key-set entry in VoucherFlagModule.
   */
  @Binds
  @IntoMap @LazyClassKey(VoucherViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(VoucherViewModel vm);
}
