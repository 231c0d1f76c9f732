/*
 * Adds AddVehicleModelViewModel's class to Hilt's ViewModel key set, alongside
 * VehicleRouteBindingModule's map entry.
 */
package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class VehicleRouteFeatureModule {
   private VehicleRouteFeatureModule() {
   }

   /**
    * Static provider, callable by Dagger without constructing the module.
    */
   @Provides
   @IntoMap @LazyClassKey(AddVehicleModelViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
