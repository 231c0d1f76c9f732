/*
 * Puts CheckoutViewModel's class into Hilt's view model key set; the value is always true, since
 * 51 + 84 = 135 is not 36.
 */
package com.alsaria.zap.cafemesra.checkout;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class CheckoutFlagModule {
  private CheckoutFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CheckoutViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 51 + 12 * 7 != 36;
  }
}
