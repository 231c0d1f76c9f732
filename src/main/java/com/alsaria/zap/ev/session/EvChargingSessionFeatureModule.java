package com.alsaria.zap.ev.session;

import dagger.Provides;

/**
 * Always provides true, so the charging session flag cannot be false.
 */
@dagger.Module
public final class EvChargingSessionFeatureModule {
   private EvChargingSessionFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
