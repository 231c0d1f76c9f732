/*
 * Works with DeleteAccountSelectBankFlagModule. Both modules key SelectBankViewModel by class, and
 * Hilt builds the view model only when both entries are present.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SelectBankViewModel into the map of Hilt view models.
 */
@Module
public abstract class DeleteAccountSelectBankViewModelModule {
  private DeleteAccountSelectBankViewModelModule() {
  }

  /**
   * LazyClassKey keys the entry by class name, so the class is loaded only when it is looked up.
   */
  @Binds
  @IntoMap @LazyClassKey(SelectBankViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelectBankViewModel viewModel);
}
