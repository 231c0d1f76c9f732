/*
 * Pairs with EditEmailFlagModule. Both entries must use the EditEmailViewModel class key for
 * Hilt's factory to build it.
 */
package com.alsaria.zap.profile.editemail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EditEmailViewModel into the map of Hilt view models.
 */
@Module
public abstract class EditEmailViewModelModule {
  private EditEmailViewModelModule() {
  }

  /**
   * Dagger generates this binding, and the module itself is never created.
   */
  @Binds
  @IntoMap @LazyClassKey(EditEmailViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(EditEmailViewModel viewModel);
}
