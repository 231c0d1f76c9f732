/*
 * Registers ParkingDetailViewModel in Hilt's view-model map under its lazy class key.
 * ParkingDetailEnabledModule adds the matching key-set entry.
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
public abstract class ParkingDetailBindingModule {
  private ParkingDetailBindingModule() {}

  /**
   * The injected ParkingDetailViewModel becomes the map value, so no body is needed.
   */
  @Binds
  @IntoMap @LazyClassKey(ParkingDetailViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ParkingDetailViewModel viewModel);
}
