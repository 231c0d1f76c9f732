/*
 * Adds MixedPriceDealViewModel to Hilt's ViewModel map under its class key, the key that
 * MixedPriceDealFlagModule also contributes.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the mixed price deal class MixedPriceDealViewModel as its ViewModel.
 */
@Module
public abstract class MixedPriceDealViewModelModule {

  private MixedPriceDealViewModelModule() {
  }

  /**
   * No body is written; Dagger supplies the injected instance and returns it typed as ViewModel.
   */
  @Binds
  @IntoMap @LazyClassKey(MixedPriceDealViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MixedPriceDealViewModel viewModel);
}
