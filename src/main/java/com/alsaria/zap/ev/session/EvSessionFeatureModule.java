/*
 * Adds EvChargingSessionViewModel2's class to Hilt's ViewModel key set, pairing with
 * EvSessionDetailsBindingModule's map binding.
 */
package com.alsaria.zap.ev.session;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class EvSessionFeatureModule {
   private EvSessionFeatureModule() {
   }

   /**
    * Static provider, so Dagger calls it with no module instance.
    */
   @Provides
   @IntoMap @LazyClassKey(EvChargingSessionViewModel2.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
