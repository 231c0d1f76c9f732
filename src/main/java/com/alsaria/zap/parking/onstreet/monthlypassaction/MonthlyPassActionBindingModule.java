package com.alsaria.zap.parking.onstreet.monthlypassaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class MonthlyPassActionBindingModule {
  /**
   * Private so the module is never instantiated; Dagger uses only its abstract bindings.
   */
  private MonthlyPassActionBindingModule() {}

  /**
   * Exposes MonthlyPassActionsViewModel to injection sites that ask for a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(MonthlyPassActionsViewModel viewModel);
}
