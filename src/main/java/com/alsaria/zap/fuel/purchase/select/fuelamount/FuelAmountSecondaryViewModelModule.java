package com.alsaria.zap.fuel.purchase.select.fuelamount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelAmountSecondaryViewModelModule {
  private FuelAmountSecondaryViewModelModule() {
  }

  /**
   * Exposes p_2 only under the ViewModel type, so Dagger must be able to construct p_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(p_2 viewModel);
}
