package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class SelectSelfVoidedReasonBindingModule {
  /**
   * Private so the module is never instantiated; Dagger uses only its abstract bindings.
   */
  private SelectSelfVoidedReasonBindingModule() {}

  /**
   * Exposes SelectSelfVoidedReasonViewModel to injection sites asking for a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(SelectSelfVoidedReasonViewModel viewModel);
}
