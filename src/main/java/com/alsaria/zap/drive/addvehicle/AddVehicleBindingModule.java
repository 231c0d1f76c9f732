package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddVehicleViewModel as the add-vehicle ViewModel.
 */
@dagger.Module
public abstract class AddVehicleBindingModule {
   private AddVehicleBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(AddVehicleViewModel viewModel);
}
