/*
 * Adds CreatingWalletViewModel to the Hilt view model map. The entry shares its class key with the
 * key-set flag that CreatingWalletModule provides.
 */
package com.alsaria.zap.auth.creatingwallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds CreatingWalletViewModel into the map of Hilt view models.
 */
@Module
public abstract class CreatingWalletViewModelModule {
  private CreatingWalletViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CreatingWalletViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CreatingWalletViewModel viewModel);
}
