/*
 * Binds CafeMesraStoreListingViewModel as a ViewModel entry in Hilt's view model map, keyed lazily
 * by its class, so Hilt's view model factory can create it.
 */
package com.alsaria.zap.cafemesra.storelisting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class StoreListingViewModelModule {
  private StoreListingViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CafeMesraStoreListingViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CafeMesraStoreListingViewModel viewModel);
}
