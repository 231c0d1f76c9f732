/*
 * Adds DuitNowViewModel2 to the view model map that HiltViewModelMap qualifies, keyed by class
 * name so the class is loaded only when asked for.
 */
package com.alsaria.zap.ewallet.duitnow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DuitNowViewModel2 into the map of Hilt view models.
 */
@Module
public abstract class DuitNowSettingsModule {
  private DuitNowSettingsModule() {
  }

  /**
   * Has no body: Dagger returns the injected view model as the entry's value.
   */
  @Binds
  @IntoMap @LazyClassKey(DuitNowViewModel2.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DuitNowViewModel2 viewModel);
}
