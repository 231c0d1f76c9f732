package com.alsaria.zap.parking.onstreet.parkingdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/*
 * Binds the view model as a ViewModel.
 */
@Module
public abstract class ParkingDetailActionBindingModule {
  /**
   * Private so the module is never instantiated; Dagger uses only its abstract bindings.
   */
  private ParkingDetailActionBindingModule() {}

  /**
   * ParkingVehicleItemsProvider must extend ViewModel for this binding to compile.
   */
  @Binds
  public abstract ViewModel bindViewModel(ParkingVehicleItemsProvider viewModel);
}
