package com.alsaria.zap.circles.ui.createaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Exposes CreateAccountViewModel as a ViewModel binding; the constructor is private so only Dagger
 * uses it.
 */
@Module
public abstract class CreateAccountViewModelModule {
  private CreateAccountViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CreateAccountViewModel viewModel);
}
