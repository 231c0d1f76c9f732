package com.alsaria.zap.fuel.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelPurchaseViewModelModule {
  private FuelPurchaseViewModelModule() {
  }

  /**
   * Exposes FuelPurchaseViewModel only as ViewModel, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(FuelPurchaseViewModel viewModel);
}
