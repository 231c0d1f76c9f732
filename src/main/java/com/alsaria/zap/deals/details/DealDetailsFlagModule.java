package com.alsaria.zap.deals.details;

import dagger.Module;
import dagger.Provides;

@Module
public final class DealDetailsFlagModule {

  private DealDetailsFlagModule() {
  }

  /**
   * Always provides true; no runtime condition is consulted.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
