/*
 * Pairs with EditNameFlagModule. Both entries key EditNameViewModel by class so that Hilt's
 * factory can build it.
 */
package com.alsaria.zap.profile.editname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EditNameViewModel into the map of Hilt view models.
 */
@Module
public abstract class EditNameViewModelModule {
  private EditNameViewModelModule() {
  }

  /**
   * Dagger generates this binding, and the module is never created.
   */
  @Binds
  @IntoMap @LazyClassKey(EditNameViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(EditNameViewModel viewModel);
}
