package com.alsaria.zap.deals.outlet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds OutletListViewModel as the ViewModel for outlet deals.
 */
@dagger.Module
public abstract class OutletDealsBindingModule {
   private OutletDealsBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(OutletListViewModel viewModel);
}
