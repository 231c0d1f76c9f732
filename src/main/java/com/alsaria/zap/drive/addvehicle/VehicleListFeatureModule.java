/*
 * Enters AddVehicleModelListViewModel's class in Hilt's ViewModel key set, matching
 * VehicleListBindingModule's map binding.
 */
package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class VehicleListFeatureModule {
   private VehicleListFeatureModule() {
   }

   /**
    * Dagger calls this static method directly, so no module instance is created.
    */
   @Provides
   @IntoMap @LazyClassKey(AddVehicleModelListViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
