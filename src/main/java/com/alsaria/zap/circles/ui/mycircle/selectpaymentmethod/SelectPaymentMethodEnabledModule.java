/*
 * Marks SelectPaymentMethodViewModel as creatable by Hilt by adding its class key to the ViewModel
 * key set, while the binding itself is in SelectPaymentMethodViewModelModule.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SelectPaymentMethodEnabledModule {

  private SelectPaymentMethodEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(SelectPaymentMethodViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
