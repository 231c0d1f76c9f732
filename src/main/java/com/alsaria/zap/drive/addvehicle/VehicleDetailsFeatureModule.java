/*
 * Puts AddVehicleBrandViewModel's class in Hilt's ViewModel key set, as the counterpart of
 * VehicleDetailsBindingModule's map entry.
 */
package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class VehicleDetailsFeatureModule {
   private VehicleDetailsFeatureModule() {
   }

   /**
    * Static, so Dagger calls it without creating the module.
    */
   @Provides
   @IntoMap @LazyClassKey(AddVehicleBrandViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
