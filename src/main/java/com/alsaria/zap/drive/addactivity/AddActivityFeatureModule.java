/*
 * Adds AddActivityViewModel's class to Hilt's ViewModel key set, pairing with the map entry from
 * AddActivityBindingModule.
 */
package com.alsaria.zap.drive.addactivity;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class AddActivityFeatureModule {
   private AddActivityFeatureModule() {
   }

   /**
    * Dagger calls this static provider directly, so the module is never constructed.
    */
   @Provides
   @IntoMap @LazyClassKey(AddActivityViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
