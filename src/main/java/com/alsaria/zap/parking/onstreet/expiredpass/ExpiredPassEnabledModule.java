package com.alsaria.zap.parking.onstreet.expiredpass;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies an unqualified boolean that is always true to the graph.
 */
@Module
public final class ExpiredPassEnabledModule {
  private ExpiredPassEnabledModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
