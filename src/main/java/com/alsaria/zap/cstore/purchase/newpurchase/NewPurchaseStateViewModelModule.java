/*
 * Binds PayTabHowItWorksViewModel into Hilt's class-keyed ViewModel map, and
 * NewPurchaseActiveModule supplies its key-set entry.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class NewPurchaseStateViewModelModule {

  private NewPurchaseStateViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(PayTabHowItWorksViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PayTabHowItWorksViewModel viewModel);
}
