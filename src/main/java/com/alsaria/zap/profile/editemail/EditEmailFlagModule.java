package com.alsaria.zap.profile.editemail;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts EditEmailViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class EditEmailFlagModule {
  private EditEmailFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(EditEmailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
