package com.alsaria.zap.circles.ui.removemembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds RemoveMembersViewModel as a ViewModel.
 */
@Module
public abstract class RemoveMembersViewModelModule {

  private RemoveMembersViewModelModule() {}

  /**
   * Binds RemoveMembersViewModel to ViewModel so the injector can supply it.
   */
  @Binds
  public abstract ViewModel bindViewModel(RemoveMembersViewModel viewModel);
}
