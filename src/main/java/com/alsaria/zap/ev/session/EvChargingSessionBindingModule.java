/*
 * Places EvChargingSessionViewModel in Hilt's ViewModel map under its class key, so Hilt's factory
 * can create it when asked.
 */
package com.alsaria.zap.ev.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class EvChargingSessionBindingModule {
   /**
    * Never instantiated, because the binding is abstract.
    */
   private EvChargingSessionBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(EvChargingSessionViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(EvChargingSessionViewModel viewModel);
}
