/*
 * Binds PayTabV2ViewModel into Hilt's ViewModel map under the same class-name key as its key-set
 * entry, so Hilt's factory can return it.
 */
package com.alsaria.zap.pay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class PayViewModelModule {
  private PayViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(PayTabV2ViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PayTabV2ViewModel vm);
}
