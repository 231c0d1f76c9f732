/*
 * Contributes PayTabViewModel to Hilt's class-keyed ViewModel map, and NewPurchaseFlagModule
 * enters the same class in the key set.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds PayTabViewModel as a ViewModel.
 */
@Module
public abstract class PayTabViewModelModule {

  private PayTabViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(PayTabViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PayTabViewModel viewModel);
}
