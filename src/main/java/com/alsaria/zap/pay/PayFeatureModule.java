/*
 * Adds PayTabV2ViewModel's class, keyed by name through LazyClassKey, to Hilt's ViewModel key set,
 * so Hilt's ViewModel factory may create it.
 */
package com.alsaria.zap.pay;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class PayFeatureModule {
  private PayFeatureModule() {}

  @Provides
  @IntoMap @LazyClassKey(PayTabV2ViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The value is only a marker; Hilt checks the key.
    return true;
  }
}
