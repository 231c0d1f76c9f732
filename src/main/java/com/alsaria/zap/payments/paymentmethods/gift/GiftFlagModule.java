package com.alsaria.zap.payments.paymentmethods.gift;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts KycViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class GiftFlagModule {
  private GiftFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(KycViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
