package com.alsaria.zap.drive.addvehicle;

import dagger.Provides;

/**
 * Always provides true, so the add-vehicle flag is never false.
 */
@dagger.Module
public final class AddVehicleFeatureModule {
   private AddVehicleFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
