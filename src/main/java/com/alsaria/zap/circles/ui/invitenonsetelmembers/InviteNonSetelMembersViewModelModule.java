/*
 * Binds InviteNonSetelMembersViewModel into the Hilt ViewModel map under a lazy class key. It
 * pairs with the key-set entry in InviteNonSetelMembersModule, which uses the same class.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class InviteNonSetelMembersViewModelModule {
  private InviteNonSetelMembersViewModelModule() {
  }

  /**
   * Dagger supplies the argument, so the view model needs an injectable constructor.
   */
  @Binds
  @IntoMap @LazyClassKey(InviteNonSetelMembersViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(InviteNonSetelMembersViewModel viewModel);
}
