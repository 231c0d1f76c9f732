package com.alsaria.zap.miniapp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds MiniAppViewModel into the map of Hilt view models.
 */
@Module
public abstract class MiniAppViewModelModule {
  private MiniAppViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(MiniAppViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MiniAppViewModel viewModel);
}
