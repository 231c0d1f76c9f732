/*
 * Puts OtacViewModel's class key in Hilt's ViewModel key set, and NewPurchaseViewModelModule binds
 * the matching instance under the same key.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class NewPurchaseEnabledModule {

  private NewPurchaseEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(OtacViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
