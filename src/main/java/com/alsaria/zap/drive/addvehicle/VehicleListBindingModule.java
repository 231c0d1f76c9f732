/*
 * Adds AddVehicleModelListViewModel to Hilt's ViewModel map under its class key, so Hilt's factory
 * can create it on request.
 */
package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddVehicleModelListViewModel as the vehicle list ViewModel.
 */
@dagger.Module
public abstract class VehicleListBindingModule {
   private VehicleListBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(AddVehicleModelListViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(AddVehicleModelListViewModel viewModel);
}
