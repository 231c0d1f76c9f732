package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddVehicleBrandViewModel as the vehicle details ViewModel.
 */
@dagger.Module
public abstract class VehicleDetailsBindingModule {
   private VehicleDetailsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(AddVehicleBrandViewModel viewModel);
}
