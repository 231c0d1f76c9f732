package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectFuelTypeViewModelModule {
  private SelectFuelTypeViewModelModule() {
  }

  /**
   * Exposes FuelTypeSelectViewModel only under the ViewModel type, so Dagger must be able to
   * construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(FuelTypeSelectViewModel viewModel);
}
