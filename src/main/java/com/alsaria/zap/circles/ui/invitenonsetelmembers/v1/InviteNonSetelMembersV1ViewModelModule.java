package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds InviteNonSetelMembersViewModel (the v1 screen's) as a ViewModel for the graph.
 */
@Module
public abstract class InviteNonSetelMembersV1ViewModelModule {
  private InviteNonSetelMembersV1ViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(InviteNonSetelMembersViewModel viewModel);
}
