package com.alsaria.zap.fuel.fulltanklimit;

import dagger.Module;
import dagger.Provides;

@Module
public final class FullTankLimitFlagModule {
  private FullTankLimitFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
