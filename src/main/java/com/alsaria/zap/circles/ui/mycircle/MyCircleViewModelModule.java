/*
 * Maps MyCircleViewModel's class key to its injected instance in Hilt's ViewModel map, and
 * MyCircleEnabledModule lists the same key in the key set.
 */
package com.alsaria.zap.circles.ui.mycircle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds MyCircleViewModel as a ViewModel.
 */
@Module
public abstract class MyCircleViewModelModule {

  private MyCircleViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(MyCircleViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MyCircleViewModel viewModel);
}
