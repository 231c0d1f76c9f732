package com.alsaria.zap.fuel.safetyinfo.dialog;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class SafetyInfoDialogFlagModule {
  private SafetyInfoDialogFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
