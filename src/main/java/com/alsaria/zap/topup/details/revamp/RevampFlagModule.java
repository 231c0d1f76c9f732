package com.alsaria.zap.topup.details.revamp;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a fixed boolean to whatever in the graph asks for one.
 */
@Module
public final class RevampFlagModule {

  private RevampFlagModule() {}

  @Provides
  public static boolean provideFlag() {
    // Always true; this module has no off state.
    return true;
  }
}
