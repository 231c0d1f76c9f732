package com.alsaria.zap.profile.sendemailsuccess;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts SendEmailViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class SendEmailSuccessFlagModule {
  private SendEmailSuccessFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SendEmailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
