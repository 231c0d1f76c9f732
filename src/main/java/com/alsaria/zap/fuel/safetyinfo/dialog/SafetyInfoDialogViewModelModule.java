package com.alsaria.zap.fuel.safetyinfo.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SafetyInfoViewModel as a ViewModel.
 */
@Module
public abstract class SafetyInfoDialogViewModelModule {
  private SafetyInfoDialogViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(SafetyInfoViewModel viewModel);
}
