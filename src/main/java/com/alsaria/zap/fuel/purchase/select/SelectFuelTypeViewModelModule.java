package com.alsaria.zap.fuel.purchase.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class SelectFuelTypeViewModelModule {
  private SelectFuelTypeViewModelModule() {
  }

  /**
   * Exposes FuelTypeSelectViewModel only under the ViewModel type, so Dagger must be able to
   * construct it.
   */
  @Binds
  @IntoMap @LazyClassKey(FuelTypeSelectViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelTypeSelectViewModel viewModel);
}
