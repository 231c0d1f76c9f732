package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;

/**
 * Always provides true, so the vehicle list flag cannot be false.
 */
@dagger.Module
public final class VehicleListFeatureModule {
   private VehicleListFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
