/*
 * Adds CatalogDealsViewModel to Hilt's ViewModel map under its class key, the same key that
 * CatalogFlagModule places in the key set.
 */
package com.alsaria.zap.deals.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds CatalogDealsViewModel as its ViewModel.
 */
@Module
public abstract class CatalogViewModelModule {

  private CatalogViewModelModule() {
  }

  /**
   * No body is needed because Dagger supplies the injected instance itself, upcast to ViewModel.
   */
  @Binds
  @IntoMap @LazyClassKey(CatalogDealsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CatalogDealsViewModel viewModel);
}
