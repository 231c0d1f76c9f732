package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class NewPurchaseFlagModule {

  private NewPurchaseFlagModule() {}

  /**
   * Always true, so this flag never turns the new purchase path off.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
