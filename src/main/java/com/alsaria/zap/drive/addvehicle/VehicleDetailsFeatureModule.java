package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;

/**
 * Always provides true, so vehicle details is never turned off.
 */
@dagger.Module
public final class VehicleDetailsFeatureModule {
   private VehicleDetailsFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
