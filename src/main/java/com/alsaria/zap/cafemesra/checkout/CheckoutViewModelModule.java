package com.alsaria.zap.cafemesra.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the concrete CheckoutViewModel to the ViewModel type, so requests for ViewModel in this module's scope
 * receive CheckoutViewModel.
 */
@Module
public abstract class CheckoutViewModelModule {
  private CheckoutViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CheckoutViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CheckoutViewModel viewModel);
}
