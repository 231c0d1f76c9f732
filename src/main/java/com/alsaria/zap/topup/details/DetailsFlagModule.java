/*
 * Adds TopupTransactionDetailViewModel's class key to Hilt's view model key set, which marks it as
 * a class that Hilt's factory builds.
 */
package com.alsaria.zap.topup.details;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class DetailsFlagModule {

  private DetailsFlagModule() {}

  @Provides
  @IntoMap @LazyClassKey(TopupTransactionDetailViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    // Only the presence of the key counts, not this value.
    return true;
  }
}
