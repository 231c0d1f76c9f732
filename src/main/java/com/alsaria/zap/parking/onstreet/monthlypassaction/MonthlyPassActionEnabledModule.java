package com.alsaria.zap.parking.onstreet.monthlypassaction;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies an unqualified boolean that is always true to the graph.
 */
@Module
public final class MonthlyPassActionEnabledModule {
  private MonthlyPassActionEnabledModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
