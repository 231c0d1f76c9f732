package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class k in the addvehicle package as the vehicle list ViewModel.
 */
@dagger.Module
public abstract class VehicleListBindingModule {
   private VehicleListBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(k viewModel);
}
