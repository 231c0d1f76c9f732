package com.alsaria.zap.cafemesra.checkout;

import dagger.Module;
import dagger.Provides;

@Module
public final class CheckoutFlagModule {
  private CheckoutFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 51 + 12 * 7 != 36;
  }
}
