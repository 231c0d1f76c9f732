package com.alsaria.zap.profile.otp;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts OtpViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class OtpFlagModule {
  private OtpFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OtpViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
