/*
 * Contributes AddMembersViewModel to Hilt's view model map under a lazily loaded class key, so
 * Hilt's view model factory can construct it.
 */
package com.alsaria.zap.circles.ui.addmembers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AddMembersViewModel to ViewModel.
 */
@Module
public abstract class AddMembersViewModelModule {
  private AddMembersViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(AddMembersViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AddMembersViewModel viewModel);
}
