package com.alsaria.zap.fuel.fulltanklimit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FullTankLimitViewModelModule {
  private FullTankLimitViewModelModule() {
  }

  /**
   * Exposes f_2 only under the ViewModel type, so Dagger must be able to construct f_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(FullTankLimitViewModel viewModel);
}
