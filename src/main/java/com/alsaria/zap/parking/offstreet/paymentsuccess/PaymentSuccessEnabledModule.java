package com.alsaria.zap.parking.offstreet.paymentsuccess;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PaymentSuccessViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PaymentSuccessEnabledModule {
  private PaymentSuccessEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PaymentSuccessViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
