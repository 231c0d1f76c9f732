package com.alsaria.zap.profile.deleteaccount.intro;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DeleteAccountIntroViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DeleteAccountIntroFlagModule {
  private DeleteAccountIntroFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DeleteAccountIntroViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
