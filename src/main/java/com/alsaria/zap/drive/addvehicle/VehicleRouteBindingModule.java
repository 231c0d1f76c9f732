package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class r as the vehicle route ViewModel; r is named as it stands.
 */
@dagger.Module
public abstract class VehicleRouteBindingModule {
   private VehicleRouteBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(r viewModel);
}
