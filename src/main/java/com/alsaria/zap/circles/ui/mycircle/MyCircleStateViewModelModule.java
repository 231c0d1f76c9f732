/*
 * Binds MyCircleViewModel2 into Hilt's ViewModel map under its class key, so the Hilt factory can
 * build it once the key set also lists it.
 */
package com.alsaria.zap.circles.ui.mycircle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds MyCircleViewModel2 (the state ViewModel) as a ViewModel for injection.
 */
@Module
public abstract class MyCircleStateViewModelModule {

  /**
   * Dagger implements the abstract binding itself, so no instance is created.
   */
  private MyCircleStateViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(MyCircleViewModel2.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MyCircleViewModel2 viewModel);
}
