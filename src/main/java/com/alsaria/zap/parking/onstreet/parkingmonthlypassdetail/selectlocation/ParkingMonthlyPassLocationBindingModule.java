package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class ParkingMonthlyPassLocationBindingModule {
  /**
   * Private so the module is never instantiated; Dagger uses only its abstract bindings.
   */
  private ParkingMonthlyPassLocationBindingModule() {}

  /**
   * Exposes ParkingMonthlyPassLocationViewModel to injection sites that ask for a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(ParkingMonthlyPassLocationViewModel viewModel);
}
