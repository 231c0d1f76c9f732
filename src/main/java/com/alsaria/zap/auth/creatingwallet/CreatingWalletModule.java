package com.alsaria.zap.auth.creatingwallet;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts CreatingWalletViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class CreatingWalletModule {
  private CreatingWalletModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CreatingWalletViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
