package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;

/**
 * Always provides true, so vehicle route is always on.
 */
@dagger.Module
public final class VehicleRouteFeatureModule {
   private VehicleRouteFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
