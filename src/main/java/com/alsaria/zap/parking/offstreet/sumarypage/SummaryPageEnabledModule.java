package com.alsaria.zap.parking.offstreet.sumarypage;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts SummaryPageViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class SummaryPageEnabledModule {
  private SummaryPageEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SummaryPageViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
