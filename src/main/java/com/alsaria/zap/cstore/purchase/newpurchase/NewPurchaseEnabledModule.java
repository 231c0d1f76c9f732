package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class NewPurchaseEnabledModule {

  private NewPurchaseEnabledModule() {}

  /**
   * Always true, so the OtacViewModel binding is never disabled here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
