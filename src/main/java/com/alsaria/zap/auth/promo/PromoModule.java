package com.alsaria.zap.auth.promo;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts RegistrationPromoCodeViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class PromoModule {
  private PromoModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(RegistrationPromoCodeViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
