/*
 * Adds RestrictedPaymentErrorViewModel's class, keyed by name through LazyClassKey, to Hilt's
 * ViewModel key set, so Hilt's ViewModel factory may create it.
 */
package com.alsaria.zap.payments;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class PaymentsFeatureModule {
  private PaymentsFeatureModule() {}

  @Provides
  @IntoMap @LazyClassKey(RestrictedPaymentErrorViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The value is only a marker; Hilt checks the key.
    return true;
  }
}
