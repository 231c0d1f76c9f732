/*
 * Binds AddVehicleModelViewModel into Hilt's ViewModel map under its class key;
 * VehicleRouteFeatureModule registers the same class in the key set.
 */
package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddVehicleModelViewModel as the vehicle route ViewModel.
 */
@dagger.Module
public abstract class VehicleRouteBindingModule {
   /**
    * Private, since no instance is needed for an abstract binding.
    */
   private VehicleRouteBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(AddVehicleModelViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(AddVehicleModelViewModel viewModel);
}
