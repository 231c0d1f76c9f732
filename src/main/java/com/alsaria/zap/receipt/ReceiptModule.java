package com.alsaria.zap.receipt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ReceiptViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ReceiptModule {
  private ReceiptModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ReceiptViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
