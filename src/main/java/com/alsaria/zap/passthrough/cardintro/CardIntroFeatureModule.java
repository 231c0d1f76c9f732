package com.alsaria.zap.passthrough.cardintro;

import dagger.Provides;

/**
 * Supplies a constant true for the card intro feature flag.
 */
@dagger.Module
public final class CardIntroFeatureModule {
  private CardIntroFeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
