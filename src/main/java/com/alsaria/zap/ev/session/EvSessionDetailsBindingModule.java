/*
 * Supplies Hilt's ViewModel map entry for EvChargingSessionViewModel2, keyed by class;
 * EvSessionFeatureModule supplies the matching key-set entry.
 */
package com.alsaria.zap.ev.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds EvChargingSessionViewModel2 as the session details ViewModel.
 */
@dagger.Module
public abstract class EvSessionDetailsBindingModule {
   private EvSessionDetailsBindingModule() {
   }

   @Binds
   @IntoMap @LazyClassKey(EvChargingSessionViewModel2.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(EvChargingSessionViewModel2 viewModel);
}
