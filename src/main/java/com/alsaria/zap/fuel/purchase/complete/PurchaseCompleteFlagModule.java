package com.alsaria.zap.fuel.purchase.complete;

import dagger.Module;
import dagger.Provides;

@Module
public final class PurchaseCompleteFlagModule {
  private PurchaseCompleteFlagModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
