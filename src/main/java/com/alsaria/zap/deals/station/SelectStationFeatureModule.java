package com.alsaria.zap.deals.station;

import dagger.Provides;

/**
 * Always provides true, so station selection is never turned off here.
 */
@dagger.Module
public final class SelectStationFeatureModule {
   private SelectStationFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
