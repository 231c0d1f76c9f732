/*
 * Pairs with DeleteAccountIntroFlagModule. The key-set entry and this map entry must share the
 * class key for Hilt's factory to build the view model.
 */
package com.alsaria.zap.profile.deleteaccount.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DeleteAccountIntroViewModel into the map of Hilt view models.
 */
@Module
public abstract class DeleteAccountIntroViewModelModule {
  private DeleteAccountIntroViewModelModule() {
  }

  /**
   * Dagger generates this binding, so the module is never instantiated.
   */
  @Binds
  @IntoMap @LazyClassKey(DeleteAccountIntroViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DeleteAccountIntroViewModel viewModel);
}
