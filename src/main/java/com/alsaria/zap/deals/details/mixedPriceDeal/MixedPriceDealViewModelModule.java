package com.alsaria.zap.deals.details.mixedPriceDeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the mixed price deal class f as its ViewModel.
 */
@Module
public abstract class MixedPriceDealViewModelModule {

  private MixedPriceDealViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(f viewModel);
}
