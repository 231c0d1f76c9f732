/*
 * Puts SelectStationViewModel's class in Hilt's ViewModel key set, as the companion of the map
 * binding in SelectStationBindingModule.
 */
package com.alsaria.zap.deals.station;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class SelectStationFeatureModule {
   /**
    * Private constructor, since the provider method is static.
    */
   private SelectStationFeatureModule() {
   }

   @Provides
   @IntoMap @LazyClassKey(SelectStationViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
