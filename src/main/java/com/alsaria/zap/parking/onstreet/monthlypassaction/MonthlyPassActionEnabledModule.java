/*
 * Marks MonthlyPassActionsViewModel's lazy class key in Hilt's view-model key set. It pairs with
 * MonthlyPassActionBindingModule's binding for that key.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class MonthlyPassActionEnabledModule {
  private MonthlyPassActionEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(MonthlyPassActionsViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // The entry's value is a constant true.
    return true;
  }
}
