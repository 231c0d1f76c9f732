/*
 * Contributes SelectStoreViewModel to Hilt's view model map under a lazily loaded class key,
 * letting Hilt's view model factory construct it.
 */
package com.alsaria.zap.cafemesra.selectstore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SelectStoreViewModel to ViewModel.
 */
@Module
public abstract class SelectStoreViewModelModule {
  private SelectStoreViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(SelectStoreViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelectStoreViewModel viewModel);
}
