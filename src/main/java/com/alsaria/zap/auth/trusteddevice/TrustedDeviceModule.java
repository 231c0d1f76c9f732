package com.alsaria.zap.auth.trusteddevice;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts TrustedDeviceApprovalViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class TrustedDeviceModule {
  private TrustedDeviceModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(TrustedDeviceApprovalViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
