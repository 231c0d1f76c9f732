package com.alsaria.zap.ev.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class d in ev.session as the session details ViewModel.
 */
@dagger.Module
public abstract class EvSessionDetailsBindingModule {
   private EvSessionDetailsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(d viewModel);
}
