/*
 * Puts OrderDetailsViewModel's class into Hilt's view model key set; the value is always true,
 * since 85 + 330 = 415 is not 36.
 */
package com.alsaria.zap.cafemesra.orderdetails;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class OrderDetailsFlagModule {
  private OrderDetailsFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OrderDetailsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 85 + 33 * 10 != 36;
  }
}
