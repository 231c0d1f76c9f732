package com.alsaria.zap.expirywallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ExpiringBalanceViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ExpiryWalletAvailabilityModule {
  private ExpiryWalletAvailabilityModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ExpiringBalanceViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
