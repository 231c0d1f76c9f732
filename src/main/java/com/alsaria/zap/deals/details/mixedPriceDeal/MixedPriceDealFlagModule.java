package com.alsaria.zap.deals.details.mixedPriceDeal;

import dagger.Module;
import dagger.Provides;

@Module
public final class MixedPriceDealFlagModule {

  private MixedPriceDealFlagModule() {
  }

  /**
   * Always provides true; no runtime condition is consulted.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
