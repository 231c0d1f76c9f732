package com.alsaria.zap.guestmode.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class f as a ViewModel; f must extend ViewModel.
 */
@Module
public abstract class GuestHomeViewModelModule {
  private GuestHomeViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(f viewModel);
}
