/*
 * Adds PayTabViewModel to Hilt's ViewModel key set, pairing with the map binding in
 * PayTabViewModelModule; the boolean value is fixed at true.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class NewPurchaseFlagModule {

  private NewPurchaseFlagModule() {}

  @Provides
  @IntoMap @LazyClassKey(PayTabViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
