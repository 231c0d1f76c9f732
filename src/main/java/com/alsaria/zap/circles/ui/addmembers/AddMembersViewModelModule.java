package com.alsaria.zap.circles.ui.addmembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds C to ViewModel.
 */
@Module
public abstract class AddMembersViewModelModule {
  private AddMembersViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(C viewModel);
}
