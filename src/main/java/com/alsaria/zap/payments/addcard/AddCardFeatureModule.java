package com.alsaria.zap.payments.addcard;

import dagger.Provides;

/**
 * Supplies a constant true for the add card feature flag.
 */
@dagger.Module
public final class AddCardFeatureModule {
  private AddCardFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
