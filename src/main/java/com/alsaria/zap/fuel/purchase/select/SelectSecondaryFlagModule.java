package com.alsaria.zap.fuel.purchase.select;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectSecondaryFlagModule {
  private SelectSecondaryFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
