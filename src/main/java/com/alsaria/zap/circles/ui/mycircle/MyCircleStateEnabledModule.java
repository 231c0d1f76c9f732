package com.alsaria.zap.circles.ui.mycircle;

import dagger.Module;
import dagger.Provides;

@Module
public final class MyCircleStateEnabledModule {

  private MyCircleStateEnabledModule() {}

  /**
   * Always true, so the state ViewModel binding is always active.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
