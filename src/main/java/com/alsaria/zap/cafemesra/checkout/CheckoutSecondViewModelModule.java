package com.alsaria.zap.cafemesra.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the concrete s to the ViewModel type for this module.
 */
@Module
public abstract class CheckoutSecondViewModelModule {
  private CheckoutSecondViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(s viewModel);
}
