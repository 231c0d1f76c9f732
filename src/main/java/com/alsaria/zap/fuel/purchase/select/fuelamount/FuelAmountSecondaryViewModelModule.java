package com.alsaria.zap.fuel.purchase.select.fuelamount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelAmountSecondaryViewModelModule {
  private FuelAmountSecondaryViewModelModule() {
  }

  /**
   * Exposes CustomFuelAmountInputViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(CustomFuelAmountInputViewModel viewModel);
}
