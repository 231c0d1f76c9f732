/*
 * Enters EvChargingSessionViewModel's class in Hilt's ViewModel key set, matching
 * EvChargingSessionBindingModule's map entry.
 */
package com.alsaria.zap.ev.session;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class EvChargingSessionFeatureModule {
   private EvChargingSessionFeatureModule() {
   }

   /**
    * Dagger calls this static method without constructing the module.
    */
   @Provides
   @IntoMap @LazyClassKey(EvChargingSessionViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
