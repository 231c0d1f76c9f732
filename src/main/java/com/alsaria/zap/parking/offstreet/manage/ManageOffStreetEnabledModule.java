package com.alsaria.zap.parking.offstreet.manage;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ManageViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ManageOffStreetEnabledModule {
  private ManageOffStreetEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ManageViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
