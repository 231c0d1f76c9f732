/*
 * Puts OfferViewModel's class into Hilt's view model key set; the value is always true, since 639
 * + 77 = 716 is not 36.
 */
package com.alsaria.zap.cafemesra.offer;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class OfferFlagModule {
  private OfferFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OfferViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 71 * 9 + 77 != 36;
  }
}
