/*
 * Binds CreateAccountViewModel into the Hilt ViewModel map under a lazy class key. It pairs with
 * the key-set entry from CreateAccountModule, which uses the same class.
 */
package com.alsaria.zap.circles.ui.createaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class CreateAccountViewModelModule {
  private CreateAccountViewModelModule() {
  }

  /**
   * Dagger supplies the argument, so CreateAccountViewModel needs an injectable constructor.
   */
  @Binds
  @IntoMap @LazyClassKey(CreateAccountViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CreateAccountViewModel viewModel);
}
