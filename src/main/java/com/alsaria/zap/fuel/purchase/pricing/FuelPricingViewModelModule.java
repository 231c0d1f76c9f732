package com.alsaria.zap.fuel.purchase.pricing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FuelPricingViewModelModule {
  private FuelPricingViewModelModule() {
  }

  /**
   * Exposes e_2 only under the ViewModel type, so Dagger must be able to construct e_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(FuelPriceViewModel viewModel);
}
