package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddVehicleModelViewModel as the vehicle route ViewModel.
 */
@dagger.Module
public abstract class VehicleRouteBindingModule {
   private VehicleRouteBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(AddVehicleModelViewModel viewModel);
}
