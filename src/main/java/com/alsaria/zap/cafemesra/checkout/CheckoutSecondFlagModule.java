package com.alsaria.zap.cafemesra.checkout;

import dagger.Module;
import dagger.Provides;

@Module
public final class CheckoutSecondFlagModule {
  private CheckoutSecondFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 75 + 74 * 9 != 36;
  }
}
