package com.alsaria.zap.payments.insurance;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts InsuranceViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class InsuranceFlagModule {
  private InsuranceFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(InsuranceViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
