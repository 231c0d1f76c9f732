package com.alsaria.zap.guestmode.home;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class GuestHomeFlagModule {
  private GuestHomeFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
