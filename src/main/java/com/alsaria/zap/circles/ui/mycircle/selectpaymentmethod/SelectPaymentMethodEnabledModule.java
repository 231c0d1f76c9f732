package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectPaymentMethodEnabledModule {

  private SelectPaymentMethodEnabledModule() {}

  /**
   * Always true, so the payment method selection ViewModel is never disabled here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
