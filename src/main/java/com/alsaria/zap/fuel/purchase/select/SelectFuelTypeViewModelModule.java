package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectFuelTypeViewModelModule {
  private SelectFuelTypeViewModelModule() {
  }

  /**
   * Exposes S0_2 only under the ViewModel type, so Dagger must be able to construct S0_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(S0_2 viewModel);
}
