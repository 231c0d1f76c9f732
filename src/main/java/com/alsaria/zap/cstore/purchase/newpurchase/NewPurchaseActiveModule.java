/*
 * Adds PayTabHowItWorksViewModel's class key to Hilt's ViewModel key set, and its map binding
 * comes from NewPurchaseStateViewModelModule.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class NewPurchaseActiveModule {

  private NewPurchaseActiveModule() {}

  @Provides
  @IntoMap @LazyClassKey(PayTabHowItWorksViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
