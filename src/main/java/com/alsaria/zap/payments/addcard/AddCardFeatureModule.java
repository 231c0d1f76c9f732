/*
 * Adds AddCardViewModel's class, keyed by name through LazyClassKey, to Hilt's ViewModel key set,
 * which lists the classes Hilt's ViewModel factory may create.
 */
package com.alsaria.zap.payments.addcard;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class AddCardFeatureModule {
  private AddCardFeatureModule() {}

  @Provides
  @IntoMap @LazyClassKey(AddCardViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The value is only a marker; Hilt checks the key.
    return true;
  }
}
