package com.alsaria.zap.fuel.purchase.select.fuelamount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelAmountViewModelModule {
  private FuelAmountViewModelModule() {
  }

  /**
   * Exposes e_2 only under the ViewModel type, so Dagger must be able to construct e_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(e_2 viewModel);
}
