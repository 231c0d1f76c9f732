package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class NewPurchaseLegacyEnabledModule {

  private NewPurchaseLegacyEnabledModule() {}

  /**
   * Always true, so the NewPurchaseViewModel binding is never disabled here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
