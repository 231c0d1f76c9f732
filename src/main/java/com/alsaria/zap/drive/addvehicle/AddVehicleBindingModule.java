package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class A as the add-vehicle ViewModel; A is named as it stands.
 */
@dagger.Module
public abstract class AddVehicleBindingModule {
   private AddVehicleBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(A viewModel);
}
