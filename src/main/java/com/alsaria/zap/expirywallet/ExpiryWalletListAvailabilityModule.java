package com.alsaria.zap.expirywallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ExpiringRewardsViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ExpiryWalletListAvailabilityModule {
  private ExpiryWalletListAvailabilityModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ExpiringRewardsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
