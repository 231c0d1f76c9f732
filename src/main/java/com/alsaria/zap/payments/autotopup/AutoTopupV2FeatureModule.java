package com.alsaria.zap.payments.autotopup;

import dagger.Provides;

/**
 * Supplies a constant true for the auto top up V2 feature flag.
 */
@dagger.Module
public final class AutoTopupV2FeatureModule {
  private AutoTopupV2FeatureModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
