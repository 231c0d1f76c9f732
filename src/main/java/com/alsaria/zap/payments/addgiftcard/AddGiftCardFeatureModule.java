package com.alsaria.zap.payments.addgiftcard;

import dagger.Provides;

/**
 * Supplies a constant true for the add gift card feature flag.
 */
@dagger.Module
public final class AddGiftCardFeatureModule {
  private AddGiftCardFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
