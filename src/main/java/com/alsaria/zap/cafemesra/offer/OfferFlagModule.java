package com.alsaria.zap.cafemesra.offer;

import dagger.Module;
import dagger.Provides;

@Module
public final class OfferFlagModule {
  private OfferFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 71 * 9 + 77 != 36;
  }
}
