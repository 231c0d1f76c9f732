/*
 * Registers ParkingVehicleItemsProvider as a ViewModel in Hilt's view-model map under its lazy
 * class key. ParkingDetailActionEnabledModule supplies the matching key-set entry.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/*
 * Binds the view model as a ViewModel.
 */
@Module
public abstract class ParkingDetailActionBindingModule {
  private ParkingDetailActionBindingModule() {}

  /**
   * The injected ParkingVehicleItemsProvider is itself the map value.
   */
  @Binds
  @IntoMap @LazyClassKey(ParkingVehicleItemsProvider.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ParkingVehicleItemsProvider viewModel);
}
