package com.alsaria.zap.shopincar.vehicle;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a fixed boolean to whatever in the graph asks for one.
 */
@Module
public final class VehicleSecondaryFlagModule {

  private VehicleSecondaryFlagModule() {}

  @Provides
  public static boolean provideFlag() {
    // Always true; this module has no off state.
    return true;
  }
}
