package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectSecondaryViewModelModule {
  private SelectSecondaryViewModelModule() {
  }

  /**
   * Exposes l_2 only under the ViewModel type, so Dagger must be able to construct l_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(l_2 viewModel);
}
