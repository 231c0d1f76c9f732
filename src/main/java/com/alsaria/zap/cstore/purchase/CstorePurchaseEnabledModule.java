package com.alsaria.zap.cstore.purchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class CstorePurchaseEnabledModule {

  private CstorePurchaseEnabledModule() {}

  /**
   * Always true, so the purchase ViewModel is never disabled here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
