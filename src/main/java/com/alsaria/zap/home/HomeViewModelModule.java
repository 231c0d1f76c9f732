package com.alsaria.zap.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class T as a ViewModel; T must extend ViewModel.
 */
@Module
public abstract class HomeViewModelModule {
  private HomeViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(T viewModel);
}
