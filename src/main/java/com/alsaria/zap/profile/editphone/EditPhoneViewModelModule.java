/*
 * Pairs with EditPhoneFlagModule. Both entries key EditPhoneViewModel by class so that Hilt's
 * factory can build it.
 */
package com.alsaria.zap.profile.editphone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EditPhoneViewModel into the map of Hilt view models.
 */
@Module
public abstract class EditPhoneViewModelModule {
  private EditPhoneViewModelModule() {
  }

  /**
   * Dagger generates the implementation of this abstract method, so no instance is needed.
   */
  @Binds
  @IntoMap @LazyClassKey(EditPhoneViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(EditPhoneViewModel viewModel);
}
