/*
 * Binds RemoveMembersViewModel into Hilt's class-keyed ViewModel map, and
 * RemoveMembersEnabledModule adds the same class to the key set the factory checks.
 */
package com.alsaria.zap.circles.ui.removemembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds RemoveMembersViewModel as a ViewModel.
 */
@Module
public abstract class RemoveMembersViewModelModule {

  /**
   * The module holds only an abstract binding, so it is never constructed.
   */
  private RemoveMembersViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(RemoveMembersViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(RemoveMembersViewModel viewModel);
}
