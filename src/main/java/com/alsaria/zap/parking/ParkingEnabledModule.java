package com.alsaria.zap.parking;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ParkingViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ParkingEnabledModule {
  private ParkingEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ParkingViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
