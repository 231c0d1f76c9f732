package com.alsaria.zap.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds HomeViewModel as a ViewModel.
 */
@Module
public abstract class HomeViewModelModule {
  private HomeViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(HomeViewModel viewModel);
}
