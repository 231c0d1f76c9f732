package com.alsaria.zap.deals.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the deal details class A as its ViewModel.
 */
@Module
public abstract class DealDetailsViewModelModule {

  private DealDetailsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(A viewModel);
}
