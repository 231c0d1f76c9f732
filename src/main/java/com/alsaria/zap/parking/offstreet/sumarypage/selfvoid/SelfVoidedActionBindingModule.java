package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class SelfVoidedActionBindingModule {
  private SelfVoidedActionBindingModule() {}

  /**
   * Exposes SelfVoidedViewModel to injection sites that ask for a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(SelfVoidedViewModel viewModel);
}
