package com.alsaria.zap.cafemesra.selectstore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SelectStoreViewModel to ViewModel.
 */
@Module
public abstract class SelectStoreViewModelModule {
  private SelectStoreViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(SelectStoreViewModel viewModel);
}
