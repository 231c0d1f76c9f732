package com.alsaria.zap.deals.outlet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds class j as the ViewModel for outlet deals; j is named as it stands.
 */
@dagger.Module
public abstract class OutletDealsBindingModule {
   private OutletDealsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(j viewModel);
}
