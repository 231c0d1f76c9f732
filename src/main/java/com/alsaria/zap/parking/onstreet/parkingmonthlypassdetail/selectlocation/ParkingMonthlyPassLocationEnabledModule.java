package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies an unqualified boolean that is always true to the graph.
 */
@Module
public final class ParkingMonthlyPassLocationEnabledModule {
  private ParkingMonthlyPassLocationEnabledModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
