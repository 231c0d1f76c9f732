package com.alsaria.zap.deals.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Exposes MesraDealsViewModel as a ViewModel through a Dagger binding, with no wrapper class.
 */
@dagger.Module
public abstract class MesraDealsBindingModule {
   private MesraDealsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(MesraDealsViewModel viewModel);
}
