package com.alsaria.zap.payments.autotopup.intro;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts AutoTopupIntroViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class IntroFlagModule {
  private IntroFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(AutoTopupIntroViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
