/*
 * Puts SelectStoreViewModel's class into Hilt's view model key set; the value is always true,
 * since 36 + 693 = 729 is not 36.
 */
package com.alsaria.zap.cafemesra.selectstore;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SelectStoreFlagModule {
  private SelectStoreFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SelectStoreViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 36 + 63 * 11 != 36;
  }
}
