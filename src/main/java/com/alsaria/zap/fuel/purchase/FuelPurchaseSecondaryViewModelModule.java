package com.alsaria.zap.fuel.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class FuelPurchaseSecondaryViewModelModule {
  private FuelPurchaseSecondaryViewModelModule() {
  }

  /**
   * Exposes ShopInCarViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  @IntoMap @LazyClassKey(ShopInCarViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ShopInCarViewModel viewModel);
}
