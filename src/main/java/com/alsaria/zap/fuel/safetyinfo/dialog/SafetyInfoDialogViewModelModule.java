package com.alsaria.zap.fuel.safetyinfo.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class c as a ViewModel; c must extend ViewModel.
 */
@Module
public abstract class SafetyInfoDialogViewModelModule {
  private SafetyInfoDialogViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(c viewModel);
}
