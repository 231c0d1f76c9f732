/*
 * Registers CStorePurchaseViewModel in the Hilt ViewModel key set, letting the Hilt factory create
 * it from the matching map binding.
 */
package com.alsaria.zap.cstore.purchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class CstorePurchaseEnabledModule {

  private CstorePurchaseEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(CStorePurchaseViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
