package com.alsaria.zap.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class h as a ViewModel; h must extend ViewModel.
 */
@Module
public abstract class InboxViewModelModule {
  private InboxViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(h viewModel);
}
