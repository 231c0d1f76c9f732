package com.alsaria.zap.payments.history;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PaymentHistoryViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class HistoryFlagModule {
  private HistoryFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PaymentHistoryViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
