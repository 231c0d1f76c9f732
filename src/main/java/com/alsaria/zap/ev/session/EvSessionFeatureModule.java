package com.alsaria.zap.ev.session;

import dagger.Provides;

/**
 * Always provides true. It sits beside the session details binding, unlike other features whose
 * flag module shares the binding's name.
 */
@dagger.Module
public final class EvSessionFeatureModule {
   private EvSessionFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
