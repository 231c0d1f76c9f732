package com.alsaria.zap.circles.ui.mycircle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyCircleViewModel2 (the state ViewModel) as a ViewModel for injection.
 */
@Module
public abstract class MyCircleStateViewModelModule {

  private MyCircleStateViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(MyCircleViewModel2 viewModel);
}
