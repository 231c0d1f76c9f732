package com.alsaria.zap.payments.addgiftcard;

import dagger.Provides;

/**
 * Supplies a constant true for the gift card target feature flag.
 */
@dagger.Module
public final class AddGiftCardTargetFeatureModule {
  private AddGiftCardTargetFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
