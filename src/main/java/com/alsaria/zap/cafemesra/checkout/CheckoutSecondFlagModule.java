/*
 * Puts CafeMesraCheckoutViewModel's class into Hilt's view model key set; the value is always
 * true, since 75 + 666 = 741 is not 36.
 */
package com.alsaria.zap.cafemesra.checkout;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class CheckoutSecondFlagModule {
  private CheckoutSecondFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CafeMesraCheckoutViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 75 + 74 * 9 != 36;
  }
}
