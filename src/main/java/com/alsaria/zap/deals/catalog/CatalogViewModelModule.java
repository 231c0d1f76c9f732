package com.alsaria.zap.deals.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the catalog class i as its ViewModel.
 */
@Module
public abstract class CatalogViewModelModule {

  private CatalogViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(i viewModel);
}
