/*
 * Maps the class key of DealDetailsViewModel to that ViewModel in Hilt's ViewModel map, matching
 * the key DealDetailsFlagModule contributes.
 */
package com.alsaria.zap.deals.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DealDetailsViewModel as the deal details ViewModel.
 */
@Module
public abstract class DealDetailsViewModelModule {

  private DealDetailsViewModelModule() {
  }

  /**
   * Dagger fills in this abstract binding, so no instance of the module is ever created.
   */
  @Binds
  @IntoMap @LazyClassKey(DealDetailsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DealDetailsViewModel viewModel);
}
