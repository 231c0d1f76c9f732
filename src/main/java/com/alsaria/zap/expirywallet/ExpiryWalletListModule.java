/*
 * Registers ExpiringRewardsViewModel in Hilt's view model map, and matches the key-set entry for
 * the same class in ExpiryWalletListAvailabilityModule.
 */
package com.alsaria.zap.expirywallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ExpiringRewardsViewModel into the map of Hilt view models.
 */
@Module
public abstract class ExpiryWalletListModule {
  private ExpiryWalletListModule() {
  }

  /**
   * Has no body: Dagger hands out the injected view model itself as this map entry's value, looked
   * up by class name.
   */
  @Binds
  @IntoMap @LazyClassKey(ExpiringRewardsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ExpiringRewardsViewModel viewModel);
}
