/*
 * Adds PaymentDialogViewModel to Hilt's view-model map as a ViewModel, keyed by its class, for the
 * Hilt factory to create on request.
 */
package com.alsaria.zap.payments.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PaymentDialogViewModel into the map of Hilt view models.
 */
@Module
public abstract class DialogViewModelModule {
  /**
   * Private so the module is never instantiated; Dagger only reads its abstract binding.
   */
  private DialogViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PaymentDialogViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PaymentDialogViewModel viewModel);
}
