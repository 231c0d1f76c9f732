package com.alsaria.zap.profile.editic;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts IdentityNumberViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class EditIcFlagModule {
  private EditIcFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(IdentityNumberViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
