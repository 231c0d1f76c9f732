package com.alsaria.zap.fuel.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelPurchaseSecondaryViewModelModule {
  private FuelPurchaseSecondaryViewModelModule() {
  }

  /**
   * Exposes m_2 only under the ViewModel type, so Dagger must be able to construct m_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(m_2 viewModel);
}
