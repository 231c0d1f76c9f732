/*
 * Contributes the class key of CustomPointsInputViewModel to Hilt's ViewModel key set. The
 * constant true adds nothing; only the key counts.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class MixedPriceDealSecondFlagModule {

  private MixedPriceDealSecondFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CustomPointsInputViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
