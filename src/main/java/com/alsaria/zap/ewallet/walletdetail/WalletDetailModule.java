/*
 * Registers WalletDetailViewModel in Hilt's view model map, and matches the key-set entry for the
 * same class in WalletDetailAvailabilityModule.
 */
package com.alsaria.zap.ewallet.walletdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds WalletDetailViewModel into the map of Hilt view models.
 */
@Module
public abstract class WalletDetailModule {
  private WalletDetailModule() {
  }

  /**
   * Only the parameter's type matters; the lazy class key names the class by string, so the lookup
   * loads nothing in advance.
   */
  @Binds
  @IntoMap @LazyClassKey(WalletDetailViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(WalletDetailViewModel viewModel);
}
