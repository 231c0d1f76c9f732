package com.alsaria.zap.parking.onstreet.parkingdetail;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies an unqualified boolean that is always true to the graph.
 */
@Module
public final class ParkingDetailActionEnabledModule {
  private ParkingDetailActionEnabledModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
