/*
 * Adds RegisterViewModel to the Hilt view model map. The entry shares its class key with the
 * key-set flag that RegisterModule provides.
 */
package com.alsaria.zap.auth.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds RegisterViewModel into the map of Hilt view models.
 */
@Module
public abstract class RegisterViewModelModule {
  private RegisterViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(RegisterViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(RegisterViewModel viewModel);
}
