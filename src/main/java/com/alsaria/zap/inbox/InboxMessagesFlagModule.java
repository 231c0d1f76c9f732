package com.alsaria.zap.inbox;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class InboxMessagesFlagModule {
  private InboxMessagesFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
