package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PumpSelectViewModelModule {
  private PumpSelectViewModelModule() {
  }

  /**
   * Exposes PumpSelectViewModel only as ViewModel, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(PumpSelectViewModel viewModel);
}
