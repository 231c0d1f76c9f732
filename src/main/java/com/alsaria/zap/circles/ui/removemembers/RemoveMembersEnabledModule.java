package com.alsaria.zap.circles.ui.removemembers;

import dagger.Module;
import dagger.Provides;

@Module
public final class RemoveMembersEnabledModule {

  private RemoveMembersEnabledModule() {}

  /**
   * Always true, so the remove members ViewModel is never disabled.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
