package com.alsaria.zap.payments.ev;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts EVReceiptViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class EvFlagModule {
  private EvFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(EVReceiptViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
