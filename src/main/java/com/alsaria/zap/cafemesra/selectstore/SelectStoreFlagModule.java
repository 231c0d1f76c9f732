package com.alsaria.zap.cafemesra.selectstore;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectStoreFlagModule {
  private SelectStoreFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 36 + 63 * 11 != 36;
  }
}
