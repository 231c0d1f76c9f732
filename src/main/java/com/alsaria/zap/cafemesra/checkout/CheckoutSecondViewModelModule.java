/*
 * Contributes one entry to Hilt's view model map, keyed lazily by the view model's class, so
 * Hilt's view model factory can construct it.
 */
package com.alsaria.zap.cafemesra.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the concrete CafeMesraCheckoutViewModel to the ViewModel type for this module.
 */
@Module
public abstract class CheckoutSecondViewModelModule {
  private CheckoutSecondViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CafeMesraCheckoutViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CafeMesraCheckoutViewModel viewModel);
}
