package com.alsaria.zap.cstore.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds CStorePurchaseViewModel as a ViewModel.
 */
@Module
public abstract class CstorePurchaseViewModelModule {

  private CstorePurchaseViewModelModule() {}

  /**
   * Binds CStorePurchaseViewModel to ViewModel; the module cannot be instantiated.
   */
  @Binds
  @IntoMap @LazyClassKey(CStorePurchaseViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CStorePurchaseViewModel viewModel);
}
