/*
 * Adds the value true, keyed by FuelReceiptDetailsViewModel's class, to Hilt's
 * HiltViewModelMap.KeySet map, so Hilt's view-model factory treats that class as one it creates.
 */
package com.alsaria.zap.fuel.receipt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ReceiptFlagModule {
  private ReceiptFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(FuelReceiptDetailsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
