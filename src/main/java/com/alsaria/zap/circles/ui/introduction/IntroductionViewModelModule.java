package com.alsaria.zap.circles.ui.introduction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CircleIntroViewModel as a ViewModel for the graph.
 */
@Module
public abstract class IntroductionViewModelModule {
  private IntroductionViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CircleIntroViewModel viewModel);
}
