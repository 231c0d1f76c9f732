package com.alsaria.zap.onboarding.payments.addcardwithtopup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts TopUpViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class AddCardWithTopUpFlagModule {
  private AddCardWithTopUpFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(TopUpViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
