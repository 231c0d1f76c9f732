package com.alsaria.zap.circles.ui.mycircle;

import dagger.Module;
import dagger.Provides;

@Module
public final class MyCircleEnabledModule {

  private MyCircleEnabledModule() {}

  /**
   * Always true, so the bound ViewModel is never switched off here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
