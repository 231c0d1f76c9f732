/*
 * Adds true under GuestHomeViewModel's lazy class key to the HiltViewModelMap.KeySet map, marking
 * it as Hilt-created.
 */
package com.alsaria.zap.guestmode.home;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class GuestHomeFlagModule {
  private GuestHomeFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(GuestHomeViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
