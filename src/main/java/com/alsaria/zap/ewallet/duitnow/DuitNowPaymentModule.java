/*
 * Adds DuitNowCountriesViewModel to the view model map that HiltViewModelMap qualifies, keyed
 * lazily by its class name rather than by the loaded class.
 */
package com.alsaria.zap.ewallet.duitnow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DuitNowCountriesViewModel into the map of Hilt view models.
 */
@Module
public abstract class DuitNowPaymentModule {
  private DuitNowPaymentModule() {
  }

  /**
   * Has no body: Dagger hands out the injected view model itself as this map entry's value.
   */
  @Binds
  @IntoMap @LazyClassKey(DuitNowCountriesViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DuitNowCountriesViewModel viewModel);
}
