/*
 * Places NewPurchaseViewModel's class key in Hilt's ViewModel key set, and
 * NewPurchaseLegacyViewModelModule supplies the instance for that key.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class NewPurchaseLegacyEnabledModule {

  private NewPurchaseLegacyEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(NewPurchaseViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
