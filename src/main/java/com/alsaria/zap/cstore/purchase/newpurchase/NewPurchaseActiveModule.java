package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;

@Module
public final class NewPurchaseActiveModule {

  private NewPurchaseActiveModule() {}

  /**
   * Always true, so this module never disables its binding.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
