package com.alsaria.zap.ewallet.walletdetail;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts WalletDetailViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class WalletDetailAvailabilityModule {
  private WalletDetailAvailabilityModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(WalletDetailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
