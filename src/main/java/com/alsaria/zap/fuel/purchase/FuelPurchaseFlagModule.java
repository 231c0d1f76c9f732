/*
 * Contributes true to Hilt's view-model key set under a lazy class key for FuelPurchaseViewModel,
 * so the Hilt view-model factory recognizes that class.
 */
package com.alsaria.zap.fuel.purchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class FuelPurchaseFlagModule {
  private FuelPurchaseFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(FuelPurchaseViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
