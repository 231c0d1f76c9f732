package com.alsaria.zap.auth.register;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts RegisterViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class RegisterModule {
  private RegisterModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(RegisterViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
