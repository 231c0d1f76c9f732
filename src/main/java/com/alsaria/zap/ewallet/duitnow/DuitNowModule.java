package com.alsaria.zap.ewallet.duitnow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DuitNowCountriesViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DuitNowModule {
  private DuitNowModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DuitNowCountriesViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
