/*
 * Lists OutletListViewModel in Hilt's ViewModel key set, matching the map entry bound in
 * OutletDealsBindingModule.
 */
package com.alsaria.zap.deals.outlet;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class OutletDealsFeatureModule {
   private OutletDealsFeatureModule() {
   }

   /**
    * Static, so Dagger can call it without constructing the module.
    */
   @Provides
   @IntoMap @LazyClassKey(OutletListViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
