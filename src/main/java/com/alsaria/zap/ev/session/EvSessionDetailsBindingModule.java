package com.alsaria.zap.ev.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds EvChargingSessionViewModel2 as the session details ViewModel.
 */
@dagger.Module
public abstract class EvSessionDetailsBindingModule {
   private EvSessionDetailsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(EvChargingSessionViewModel2 viewModel);
}
