/*
 * Adds the ViewModel map entry for this package's InviteNonSetelMembersViewModel under a lazy
 * class key. It matches the key-set entry in InviteNonSetelMembersV1Module, which uses the same
 * class, so Hilt's factory can find and build it.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds InviteNonSetelMembersViewModel (the v1 screen's) as a ViewModel for the graph.
 */
@Module
public abstract class InviteNonSetelMembersV1ViewModelModule {
  private InviteNonSetelMembersV1ViewModelModule() {
  }

  /**
   * Dagger supplies the argument, so the view model needs an injectable constructor.
   */
  @Binds
  @IntoMap @LazyClassKey(InviteNonSetelMembersViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(InviteNonSetelMembersViewModel viewModel);
}
