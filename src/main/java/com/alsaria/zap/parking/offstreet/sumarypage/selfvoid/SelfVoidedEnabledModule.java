package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies an unqualified boolean that is always true to the graph.
 */
@Module
public final class SelfVoidedEnabledModule {
  private SelfVoidedEnabledModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
