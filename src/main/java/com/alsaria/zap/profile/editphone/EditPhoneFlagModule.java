package com.alsaria.zap.profile.editphone;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts EditPhoneViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class EditPhoneFlagModule {
  private EditPhoneFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(EditPhoneViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
