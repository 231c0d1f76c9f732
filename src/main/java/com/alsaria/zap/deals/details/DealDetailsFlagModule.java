/*
 * Records the class of DealDetailsViewModel in Hilt's ViewModel key set. The constant true carries
 * no data; only the key's presence matters.
 */
package com.alsaria.zap.deals.details;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class DealDetailsFlagModule {

  private DealDetailsFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DealDetailsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
