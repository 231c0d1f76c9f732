package com.alsaria.zap.parking.onstreet.expiredpass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/*
 * Binds the view model as a ViewModel.
 */
@Module
public abstract class ExpiredPassBindingModule {
  /**
   * Private so the module is never instantiated; Dagger uses only its abstract bindings.
   */
  private ExpiredPassBindingModule() {}

  /**
   * Exposes ExpiredPassViewModel to injection sites that ask for a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(ExpiredPassViewModel viewModel);
}
