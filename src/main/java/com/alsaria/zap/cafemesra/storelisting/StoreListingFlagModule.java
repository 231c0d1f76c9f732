/*
 * Puts CafeMesraStoreListingViewModel's class into Hilt's view model key set; the value is always
 * true, since 0 * 8 + 69 = 69 is not 36.
 */
package com.alsaria.zap.cafemesra.storelisting;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class StoreListingFlagModule {
  private StoreListingFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CafeMesraStoreListingViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 0 * 8 + 69 != 36;
  }
}
