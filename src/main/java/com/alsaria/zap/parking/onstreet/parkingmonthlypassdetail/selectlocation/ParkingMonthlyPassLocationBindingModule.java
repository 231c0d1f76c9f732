/*
 * Registers ParkingMonthlyPassLocationViewModel in Hilt's view-model map under its lazy class key.
 * ParkingMonthlyPassLocationEnabledModule supplies the key-set entry for the same key.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class ParkingMonthlyPassLocationBindingModule {
  private ParkingMonthlyPassLocationBindingModule() {}

  /**
   * The injected ParkingMonthlyPassLocationViewModel is itself the map value, so the abstract
   * method has no body.
   */
  @Binds
  @IntoMap @LazyClassKey(ParkingMonthlyPassLocationViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ParkingMonthlyPassLocationViewModel viewModel);
}
