/*
 * Adds IncomingWalletViewModel to Hilt's view-model map as a plain ViewModel, keyed by its class,
 * for the Hilt factory to create on request.
 */
package com.alsaria.zap.payments.incomingwallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds IncomingWalletViewModel into the map of Hilt view models.
 */
@Module
public abstract class IncomingWalletViewModelModule {
  /**
   * Private so the module is never instantiated; Dagger only reads its binding.
   */
  private IncomingWalletViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(IncomingWalletViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(IncomingWalletViewModel viewModel);
}
