package com.alsaria.zap.fuel.onetap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OneTapViewModelModule {
  private OneTapViewModelModule() {
  }

  /**
   * Exposes OneTapFuelViewModel only as ViewModel, so Dagger must be able to construct it.
   */
  @Binds
  public abstract ViewModel bindViewModel(OneTapFuelViewModel viewModel);
}
