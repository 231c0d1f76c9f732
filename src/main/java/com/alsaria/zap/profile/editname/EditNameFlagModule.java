package com.alsaria.zap.profile.editname;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts EditNameViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class EditNameFlagModule {
  private EditNameFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(EditNameViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
