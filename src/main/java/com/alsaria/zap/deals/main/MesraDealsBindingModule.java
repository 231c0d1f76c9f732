/*
 * Adds MesraDealsViewModel to Hilt's ViewModel map under its class key, so Hilt's ViewModel
 * factory can supply it when that class is requested.
 */
package com.alsaria.zap.deals.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class MesraDealsBindingModule {
   /**
    * Dagger reads only the abstract binding, so this module needs no instance.
    */
   private MesraDealsBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(MesraDealsViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(MesraDealsViewModel viewModel);
}
