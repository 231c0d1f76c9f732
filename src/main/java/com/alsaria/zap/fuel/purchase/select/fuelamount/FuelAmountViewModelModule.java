package com.alsaria.zap.fuel.purchase.select.fuelamount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class FuelAmountViewModelModule {
  private FuelAmountViewModelModule() {
  }

  /**
   * Exposes FuelAmountViewModel only under the ViewModel type, so Dagger must be able to construct it.
   */
  @Binds
  @IntoMap @LazyClassKey(FuelAmountViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelAmountViewModel viewModel);
}
