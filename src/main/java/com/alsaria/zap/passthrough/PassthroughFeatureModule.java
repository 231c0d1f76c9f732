package com.alsaria.zap.passthrough;

import dagger.Provides;

/**
 * Module whose only binding reports the passthrough feature as switched on.
 */
@dagger.Module
public final class PassthroughFeatureModule {
  private PassthroughFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
