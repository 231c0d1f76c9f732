package com.alsaria.zap.cafemesra.orderdetails;

import dagger.Module;
import dagger.Provides;

@Module
public final class OrderDetailsFlagModule {
  private OrderDetailsFlagModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return 85 + 33 * 10 != 36;
  }
}
