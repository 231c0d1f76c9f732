/*
 * Pairs with DeleteAccountStatusFlagModule. The flag puts the class in Hilt's key set, and this
 * entry supplies the instance that Hilt's factory returns for that key.
 */
package com.alsaria.zap.profile.deleteaccount.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds DeleteAccountSubmissionStatusViewModel into the map of Hilt view models.
 */
@Module
public abstract class DeleteAccountStatusViewModelModule {
  private DeleteAccountStatusViewModelModule() {
  }

  /**
   * Dagger provides the implementation of this abstract method, so the module needs no instance.
   */
  @Binds
  @IntoMap @LazyClassKey(DeleteAccountSubmissionStatusViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(DeleteAccountSubmissionStatusViewModel viewModel);
}
