package com.alsaria.zap.cafemesra.storelisting;

import dagger.Module;
import dagger.Provides;

@Module
public final class StoreListingFlagModule {
  private StoreListingFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 0 * 8 + 69 != 36;
  }
}
