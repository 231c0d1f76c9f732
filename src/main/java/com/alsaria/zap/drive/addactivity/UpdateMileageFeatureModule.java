package com.alsaria.zap.drive.addactivity;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Always provides true, so the update mileage sheet is always on.
 */
@dagger.Module
public final class UpdateMileageFeatureModule {
   private UpdateMileageFeatureModule() {
   }

   @Provides
   @IntoMap @LazyClassKey(UpdateMileageViewModel.class) @HiltViewModelMap.KeySet
   public static boolean provideEnabled() {
      return true;
   }
}
