package com.alsaria.zap.pay;

import dagger.Provides;

/**
 * Supplies a constant true for the pay feature flag.
 */
@dagger.Module
public final class PayFeatureModule {
  private PayFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
