package com.alsaria.zap.drive.main;

import dagger.Provides;

/**
 * Always provides true, so the drive main flag is never false.
 */
@dagger.Module
public final class DriveMainFeatureModule {
   private DriveMainFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
