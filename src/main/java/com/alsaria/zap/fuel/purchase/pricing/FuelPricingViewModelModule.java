/*
 * Binds FuelPriceViewModel into Hilt's view-model map as a plain ViewModel, keyed lazily by its
 * class, so the Hilt factory can construct it when that class is requested.
 */
package com.alsaria.zap.fuel.purchase.pricing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class FuelPricingViewModelModule {
  private FuelPricingViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(FuelPriceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelPriceViewModel viewModel);
}
