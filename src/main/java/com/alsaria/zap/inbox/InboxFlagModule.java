/*
 * Adds true under InboxFeatureGate's lazy class key to the HiltViewModelMap.KeySet map, so Hilt's
 * factory handles that class.
 */
package com.alsaria.zap.inbox;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class InboxFlagModule {
  private InboxFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(InboxFeatureGate.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
