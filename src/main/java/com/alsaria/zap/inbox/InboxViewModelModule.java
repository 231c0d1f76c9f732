package com.alsaria.zap.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model InboxFeatureGate as a ViewModel.
 */
@Module
public abstract class InboxViewModelModule {
  private InboxViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(InboxFeatureGate viewModel);
}
