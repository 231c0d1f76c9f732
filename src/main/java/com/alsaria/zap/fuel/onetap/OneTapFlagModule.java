package com.alsaria.zap.fuel.onetap;

import dagger.Module;
import dagger.Provides;

@Module
public final class OneTapFlagModule {
  private OneTapFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
