/*
 * Contributes true to Hilt's view-model key set under a lazy class key for OneTapFuelViewModel, so
 * Hilt's view-model factory recognizes that class.
 */
package com.alsaria.zap.fuel.onetap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class OneTapFlagModule {
  private OneTapFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OneTapFuelViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
