/*
 * Binds NewPurchaseViewModel into Hilt's ViewModel map keyed by its class, which the factory uses
 * once NewPurchaseLegacyEnabledModule lists that key.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds NewPurchaseViewModel as a ViewModel.
 */
@Module
public abstract class NewPurchaseLegacyViewModelModule {

  private NewPurchaseLegacyViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(NewPurchaseViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(NewPurchaseViewModel viewModel);
}
