/*
 * Places AddVehicleBrandViewModel in Hilt's ViewModel map under its class key;
 * VehicleDetailsFeatureModule enters the same class in the key set.
 */
package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddVehicleBrandViewModel as the vehicle details ViewModel.
 */
@dagger.Module
public abstract class VehicleDetailsBindingModule {
   /**
    * Private, because Dagger uses only the abstract binding method.
    */
   private VehicleDetailsBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(AddVehicleBrandViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(AddVehicleBrandViewModel viewModel);
}
