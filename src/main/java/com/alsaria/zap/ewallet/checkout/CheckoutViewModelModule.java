/*
 * Lets Hilt's view model factory create CheckoutViewModel. The abstract @Binds method puts it in
 * the multibound ViewModel map under its class key, and the private constructor stops the module
 * from being instantiated.
 */
package com.alsaria.zap.ewallet.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds CheckoutViewModel into the map of Hilt view models.
 */
@Module
public abstract class CheckoutViewModelModule {
  private CheckoutViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CheckoutViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CheckoutViewModel viewModel);
}
