package com.alsaria.zap.fuelsubsidy;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class FuelSubsidyFlagModule {
  private FuelSubsidyFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
