package com.alsaria.zap.deals.catalog;

import dagger.Module;
import dagger.Provides;

@Module
public final class CatalogFlagModule {

  private CatalogFlagModule() {
  }

  /**
   * Always provides true; no runtime condition is consulted.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
