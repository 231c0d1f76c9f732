/*
 * Maps AddVehicleViewModel's class to the view model in Hilt's ViewModel map, so Hilt's factory
 * can supply it when that class is requested.
 */
package com.alsaria.zap.drive.addvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddVehicleViewModel as the add-vehicle ViewModel.
 */
@dagger.Module
public abstract class AddVehicleBindingModule {
   private AddVehicleBindingModule() {
   }

   /**
    * Dagger implements this binding, and the instance passes through unchanged.
    */
   @Binds
   @IntoMap @LazyClassKey(AddVehicleViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(AddVehicleViewModel viewModel);
}
