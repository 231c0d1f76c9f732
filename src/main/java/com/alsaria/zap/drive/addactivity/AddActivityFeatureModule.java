package com.alsaria.zap.drive.addactivity;

import dagger.Provides;

/**
 * Always provides true, so add-activity is always on.
 */
@dagger.Module
public final class AddActivityFeatureModule {
   private AddActivityFeatureModule() {
   }

   @Provides
   public static boolean provideEnabled() {
      return true;
   }
}
