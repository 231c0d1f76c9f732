package com.alsaria.zap.ewallet.checkout;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts CheckoutViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class CheckoutAvailabilityModule {
  private CheckoutAvailabilityModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CheckoutViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
