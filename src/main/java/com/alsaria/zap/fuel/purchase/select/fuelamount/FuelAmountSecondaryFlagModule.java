package com.alsaria.zap.fuel.purchase.select.fuelamount;

import dagger.Module;
import dagger.Provides;

@Module
public final class FuelAmountSecondaryFlagModule {
  private FuelAmountSecondaryFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
