package com.alsaria.zap.payments.incomingwallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts IncomingWalletViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class IncomingWalletFlagModule {
  private IncomingWalletFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(IncomingWalletViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
