/*
 * Puts the class key of CatalogDealsViewModel into Hilt's ViewModel key set. The value is always
 * true, so only the key's presence carries meaning.
 */
package com.alsaria.zap.deals.catalog;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class CatalogFlagModule {

  private CatalogFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CatalogDealsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
