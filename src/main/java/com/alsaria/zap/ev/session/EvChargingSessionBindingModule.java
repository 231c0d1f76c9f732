package com.alsaria.zap.ev.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds EvChargingSessionViewModel as the ViewModel Dagger injects for the charging session
 * screen.
 */
@dagger.Module
public abstract class EvChargingSessionBindingModule {
   private EvChargingSessionBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(EvChargingSessionViewModel viewModel);
}
