package com.alsaria.zap.deals.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds DealDetailsViewModel as the deal details ViewModel.
 */
@Module
public abstract class DealDetailsViewModelModule {

  private DealDetailsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(DealDetailsViewModel viewModel);
}
