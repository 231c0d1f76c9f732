package com.alsaria.zap.auth.phone;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts OtpLoginViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PhoneAuthModule {
  private PhoneAuthModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OtpLoginViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
