package com.alsaria.zap.ewallet.duitnow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DuitNowRequestViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DuitNowSixthModule {
  private DuitNowSixthModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DuitNowRequestViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
