/*
 * Adds ExpiredPassViewModel's lazy class key to Hilt's view-model key set. It matches the binding
 * in ExpiredPassBindingModule.
 */
package com.alsaria.zap.parking.onstreet.expiredpass;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ExpiredPassEnabledModule {
  private ExpiredPassEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(ExpiredPassViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The entry's value is always true.
    return true;
  }
}
