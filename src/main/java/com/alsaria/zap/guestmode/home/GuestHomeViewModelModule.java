package com.alsaria.zap.guestmode.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds GuestHomeViewModel as a ViewModel.
 */
@Module
public abstract class GuestHomeViewModelModule {
  private GuestHomeViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(GuestHomeViewModel viewModel);
}
