package com.alsaria.zap.onboarding.payments.addcard;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PaymentMethodViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class AddCardEnabledModule {
  private AddCardEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PaymentMethodViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
