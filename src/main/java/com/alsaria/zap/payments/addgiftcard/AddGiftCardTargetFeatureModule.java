/*
 * Adds AddGiftCardViewModel2's class, keyed by name through LazyClassKey, to Hilt's ViewModel key
 * set, so Hilt's factory may create it; AddGiftCardTargetModule supplies the instance.
 */
package com.alsaria.zap.payments.addgiftcard;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class AddGiftCardTargetFeatureModule {
  private AddGiftCardTargetFeatureModule() {}

  @Provides
  @IntoMap @LazyClassKey(AddGiftCardViewModel2.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The value is only a marker; Hilt checks the key.
    return true;
  }
}
