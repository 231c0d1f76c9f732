package com.alsaria.zap.deals.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CatalogDealsViewModel as its ViewModel.
 */
@Module
public abstract class CatalogViewModelModule {

  private CatalogViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CatalogDealsViewModel viewModel);
}
