/*
 * Binds SaveVehicleViewModel into Hilt's view model map under its class key, so that Hilt's
 * factory can build it with its dependencies.
 */
package com.alsaria.zap.shopincar.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class VehicleSecondaryViewModelModule {

  private VehicleSecondaryViewModelModule() {}

  /**
   * This key must match the key-set entry in VehicleSecondaryFlagModule.
   */
  @Binds
  @IntoMap @LazyClassKey(SaveVehicleViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SaveVehicleViewModel vm);
}
