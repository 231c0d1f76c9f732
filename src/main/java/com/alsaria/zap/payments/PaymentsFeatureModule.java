package com.alsaria.zap.payments;

import dagger.Provides;

/**
 * Supplies a constant true for the payments feature flag.
 */
@dagger.Module
public final class PaymentsFeatureModule {
  private PaymentsFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
