package com.alsaria.zap.fuel.purchase.pricing;

import dagger.Module;
import dagger.Provides;

@Module
public final class FuelPricingFlagModule {
  private FuelPricingFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
