/*
 * Puts HomeViewModel into the HiltViewModelMap-qualified ViewModel map under its lazy class key,
 * paired with its key-set entry.
 */
package com.alsaria.zap.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds HomeViewModel as a ViewModel.
 */
@Module
public abstract class HomeViewModelModule {
  private HomeViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(HomeViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(HomeViewModel viewModel);
}
