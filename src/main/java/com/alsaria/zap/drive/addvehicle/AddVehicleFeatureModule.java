/*
 * Registers AddVehicleViewModel's class in Hilt's ViewModel key set, matching
 * AddVehicleBindingModule's map binding for the same class.
 */
package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class AddVehicleFeatureModule {
   private AddVehicleFeatureModule() {
   }

   /**
    * Static provider, so Dagger needs no module instance to call it.
    */
   @Provides
   @IntoMap @LazyClassKey(AddVehicleViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
