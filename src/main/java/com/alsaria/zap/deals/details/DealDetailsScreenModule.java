/*
 * Puts DealDetailsScreenViewModel into Hilt's ViewModel map, keyed by the class whose key
 * DealDetailsScreenFlagModule adds to the key set.
 */
package com.alsaria.zap.deals.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the deal details class DealDetailsScreenViewModel as its ViewModel.
 */
@Module
public abstract class DealDetailsScreenModule {

  private DealDetailsScreenModule() {
  }

  /**
   * Abstract, so Dagger provides the injected instance itself and exposes it as a ViewModel.
   */
  @Binds
  @IntoMap @LazyClassKey(DealDetailsScreenViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DealDetailsScreenViewModel viewModel);
}
