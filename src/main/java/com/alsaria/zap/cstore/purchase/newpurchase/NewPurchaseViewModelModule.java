/*
 * Binds OtacViewModel into Hilt's ViewModel map under its class key, and NewPurchaseEnabledModule
 * adds that key to the set the Hilt factory checks.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds OtacViewModel as a ViewModel.
 */
@Module
public abstract class NewPurchaseViewModelModule {

  private NewPurchaseViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(OtacViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OtacViewModel viewModel);
}
