package com.alsaria.zap.fuel.purchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class FuelPurchaseSecondaryFlagModule {
  private FuelPurchaseSecondaryFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
