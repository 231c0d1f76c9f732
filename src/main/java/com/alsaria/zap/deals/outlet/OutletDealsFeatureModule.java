package com.alsaria.zap.deals.outlet;

import dagger.Provides;

/**
 * Always provides true, so the outlet deals flag can never be false.
 */
@dagger.Module
public final class OutletDealsFeatureModule {
   private OutletDealsFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
