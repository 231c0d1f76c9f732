package com.alsaria.zap.fuel.purchase.select;

import dagger.Module;
import dagger.Provides;

@Module
public final class PumpSelectFlagModule {
  private PumpSelectFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
