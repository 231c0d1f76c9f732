package com.alsaria.zap.zendesk.userdetails;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts UserDetailsViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class UserDetailsModule {
  private UserDetailsModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(UserDetailsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
