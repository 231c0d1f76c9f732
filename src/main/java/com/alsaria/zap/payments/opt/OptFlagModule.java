package com.alsaria.zap.payments.opt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts OptReceiptViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class OptFlagModule {
  private OptFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(OptReceiptViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
