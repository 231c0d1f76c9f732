/*
 * Registers MesraDealsViewModel's class in Hilt's ViewModel key set, pairing with the map entry
 * from MesraDealsBindingModule.
 */
package com.alsaria.zap.deals.main;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class MesraDealsFeatureModule {
   /**
    * The provider is static, so Dagger calls it without an instance.
    */
   private MesraDealsFeatureModule() {
   }

   @Provides
   @IntoMap @LazyClassKey(MesraDealsViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
