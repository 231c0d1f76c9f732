package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectSecondaryViewModelModule {
  private SelectSecondaryViewModelModule() {
  }

  /**
   * Exposes FuelInsufficientBalanceViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(FuelInsufficientBalanceViewModel viewModel);
}
