/*
 * Registers UserDetailsViewModel in Hilt's view model map, keyed lazily by its class, so the Hilt
 * view model factory can build it.
 */
package com.alsaria.zap.zendesk.userdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds UserDetailsViewModel into the map of Hilt view models.
 */
@Module
public abstract class UserDetailsViewModelModule {
  private UserDetailsViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(UserDetailsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(UserDetailsViewModel viewModel);
}
