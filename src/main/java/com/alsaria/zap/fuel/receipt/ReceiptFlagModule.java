package com.alsaria.zap.fuel.receipt;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant true boolean; every request for it gets true.
 */
@Module
public final class ReceiptFlagModule {
  private ReceiptFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
