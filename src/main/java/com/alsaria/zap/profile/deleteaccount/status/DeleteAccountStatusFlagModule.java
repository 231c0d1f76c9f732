package com.alsaria.zap.profile.deleteaccount.status;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DeleteAccountSubmissionStatusViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DeleteAccountStatusFlagModule {
  private DeleteAccountStatusFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DeleteAccountSubmissionStatusViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
