package com.alsaria.zap.payments.pos;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PosReceiptViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PosFlagModule {
  private PosFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PosReceiptViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
