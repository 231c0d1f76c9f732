package com.alsaria.zap.fuel.purchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class FuelPurchaseFlagModule {
  private FuelPurchaseFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
