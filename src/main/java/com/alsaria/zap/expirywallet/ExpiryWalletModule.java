/*
 * Registers ExpiringBalanceViewModel in Hilt's view model map, and matches the key-set entry for
 * the same class in ExpiryWalletAvailabilityModule.
 */
package com.alsaria.zap.expirywallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ExpiringBalanceViewModel into the map of Hilt view models.
 */
@Module
public abstract class ExpiryWalletModule {
  /**
   * Private, since Dagger only reads the abstract binding and never needs an instance.
   */
  private ExpiryWalletModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(ExpiringBalanceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ExpiringBalanceViewModel viewModel);
}
