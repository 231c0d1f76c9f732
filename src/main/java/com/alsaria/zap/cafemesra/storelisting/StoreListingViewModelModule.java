package com.alsaria.zap.cafemesra.storelisting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CafeMesraStoreListingViewModel to ViewModel for this module.
 */
@Module
public abstract class StoreListingViewModelModule {
  private StoreListingViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CafeMesraStoreListingViewModel viewModel);
}
