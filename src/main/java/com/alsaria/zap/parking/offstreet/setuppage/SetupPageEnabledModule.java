package com.alsaria.zap.parking.offstreet.setuppage;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ParkingSetupPageViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class SetupPageEnabledModule {
  private SetupPageEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ParkingSetupPageViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
