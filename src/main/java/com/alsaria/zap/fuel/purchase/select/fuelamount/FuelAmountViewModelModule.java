package com.alsaria.zap.fuel.purchase.select.fuelamount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelAmountViewModelModule {
  private FuelAmountViewModelModule() {
  }

  /**
   * Exposes FuelAmountViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(FuelAmountViewModel viewModel);
}
