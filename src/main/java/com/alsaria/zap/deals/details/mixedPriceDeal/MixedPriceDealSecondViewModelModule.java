package com.alsaria.zap.deals.details.mixedPriceDeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CustomPointsInputViewModel as its ViewModel, separate from the f binding.
 */
@Module
public abstract class MixedPriceDealSecondViewModelModule {

  private MixedPriceDealSecondViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CustomPointsInputViewModel viewModel);
}
