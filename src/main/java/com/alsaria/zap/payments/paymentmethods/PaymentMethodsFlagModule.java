package com.alsaria.zap.payments.paymentmethods;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PaymentMethodsViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PaymentMethodsFlagModule {
  private PaymentMethodsFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PaymentMethodsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
