package com.alsaria.zap.fuel.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelPurchaseSecondaryViewModelModule {
  private FuelPurchaseSecondaryViewModelModule() {
  }

  /**
   * Exposes ShopInCarViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(ShopInCarViewModel viewModel);
}
