package com.alsaria.zap.home;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class HomeFlagModule {
  private HomeFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
