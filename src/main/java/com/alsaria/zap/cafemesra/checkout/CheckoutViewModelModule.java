package com.alsaria.zap.cafemesra.checkout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the concrete M to the ViewModel type, so requests for ViewModel in this module's scope
 * receive M.
 */
@Module
public abstract class CheckoutViewModelModule {
  private CheckoutViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(M viewModel);
}
