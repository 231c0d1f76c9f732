package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddVehicleModelListViewModel as the vehicle list ViewModel.
 */
@dagger.Module
public abstract class VehicleListBindingModule {
   private VehicleListBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(AddVehicleModelListViewModel viewModel);
}
