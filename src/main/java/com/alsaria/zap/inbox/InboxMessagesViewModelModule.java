package com.alsaria.zap.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class o as a ViewModel; o must extend ViewModel.
 */
@Module
public abstract class InboxMessagesViewModelModule {
  private InboxMessagesViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(o viewModel);
}
