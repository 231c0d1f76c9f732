package com.alsaria.zap.auth.trusteddevice;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts TrustedDeviceHistoryViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class TrustedDeviceSecondModule {
  private TrustedDeviceSecondModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(TrustedDeviceHistoryViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
