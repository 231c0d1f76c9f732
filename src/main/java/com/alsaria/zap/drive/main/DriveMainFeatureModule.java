/*
 * Registers DriveViewModel's class in Hilt's ViewModel key set, pairing with
 * DriveMainBindingModule's map binding.
 */
package com.alsaria.zap.drive.main;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class DriveMainFeatureModule {
   private DriveMainFeatureModule() {
   }

   /**
    * Static, so Dagger needs no module instance to call it.
    */
   @Provides
   @IntoMap @LazyClassKey(DriveViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
