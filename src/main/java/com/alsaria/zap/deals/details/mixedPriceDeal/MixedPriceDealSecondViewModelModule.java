/*
 * Adds CustomPointsInputViewModel to Hilt's ViewModel map under its class key, which
 * MixedPriceDealSecondFlagModule also puts in the key set.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds CustomPointsInputViewModel as its ViewModel, separate from the f binding.
 */
@Module
public abstract class MixedPriceDealSecondViewModelModule {

  private MixedPriceDealSecondViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CustomPointsInputViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CustomPointsInputViewModel viewModel);
}
