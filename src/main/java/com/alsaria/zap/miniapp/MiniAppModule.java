package com.alsaria.zap.miniapp;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts MiniAppViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class MiniAppModule {
  private MiniAppModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(MiniAppViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
