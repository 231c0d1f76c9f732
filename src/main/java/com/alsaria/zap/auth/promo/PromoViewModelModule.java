/*
 * Adds RegistrationPromoCodeViewModel to the Hilt view model map. The entry shares its class key
 * with the key-set flag that PromoModule provides.
 */
package com.alsaria.zap.auth.promo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds RegistrationPromoCodeViewModel into the map of Hilt view models.
 */
@Module
public abstract class PromoViewModelModule {
  private PromoViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(RegistrationPromoCodeViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(RegistrationPromoCodeViewModel viewModel);
}
