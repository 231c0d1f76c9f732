/*
 * Pairs with OutletDealsFeatureModule for OutletListViewModel: this module supplies the map entry,
 * and that one supplies the key-set entry.
 */
package com.alsaria.zap.deals.outlet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OutletListViewModel as the ViewModel for outlet deals.
 */
@dagger.Module
public abstract class OutletDealsBindingModule {
   /**
    * Kept private, since Dagger uses the abstract binding without an instance.
    */
   private OutletDealsBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(OutletListViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(OutletListViewModel viewModel);
}
