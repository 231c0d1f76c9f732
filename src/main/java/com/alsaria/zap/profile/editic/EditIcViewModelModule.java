/*
 * Pairs with EditIcFlagModule. Both entries key IdentityNumberViewModel by class so that Hilt's
 * factory can build it.
 */
package com.alsaria.zap.profile.editic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds IdentityNumberViewModel into the map of Hilt view models.
 */
@Module
public abstract class EditIcViewModelModule {
  private EditIcViewModelModule() {
  }

  /**
   * Dagger generates the implementation of this abstract binding, so no instance is needed.
   */
  @Binds
  @IntoMap @LazyClassKey(IdentityNumberViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(IdentityNumberViewModel viewModel);
}
