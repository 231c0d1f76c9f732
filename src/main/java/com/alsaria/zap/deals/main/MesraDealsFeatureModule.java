package com.alsaria.zap.deals.main;

import dagger.Provides;

/**
 * Supplies the feature's boolean flag; it always returns true, so the feature is never off.
 */
@dagger.Module
public final class MesraDealsFeatureModule {
   private MesraDealsFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
