package com.alsaria.zap.cafemesra.orderdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds h to ViewModel.
 */
@Module
public abstract class OrderDetailsViewModelModule {
  private OrderDetailsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(h viewModel);
}
