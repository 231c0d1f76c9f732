package com.alsaria.zap.circles.ui.invitenonsetelmembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds InviteNonSetelMembersViewModel as a ViewModel so the graph can supply it by its base type.
 */
@Module
public abstract class InviteNonSetelMembersViewModelModule {
  private InviteNonSetelMembersViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(InviteNonSetelMembersViewModel viewModel);
}
