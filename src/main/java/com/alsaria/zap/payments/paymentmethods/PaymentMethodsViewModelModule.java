/*
 * Adds PaymentMethodsViewModel to Hilt's view-model map as a plain ViewModel, keyed by its class,
 * so the Hilt factory can create it.
 */
package com.alsaria.zap.payments.paymentmethods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PaymentMethodsViewModel into the map of Hilt view models.
 */
@Module
public abstract class PaymentMethodsViewModelModule {
  /**
   * Private so the module is never instantiated; Dagger only reads its binding.
   */
  private PaymentMethodsViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PaymentMethodsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PaymentMethodsViewModel viewModel);
}
