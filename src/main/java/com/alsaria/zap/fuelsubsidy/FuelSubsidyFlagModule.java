/*
 * Registers FuelSubsidyPaymentBreakdownViewModel in Hilt's HiltViewModelMap.KeySet map with the
 * value true, keyed lazily by its class.
 */
package com.alsaria.zap.fuelsubsidy;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class FuelSubsidyFlagModule {
  private FuelSubsidyFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(FuelSubsidyPaymentBreakdownViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
