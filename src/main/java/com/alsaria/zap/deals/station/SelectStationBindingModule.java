/*
 * Binds SelectStationViewModel into Hilt's ViewModel map under its class key, so Hilt's factory
 * can create it on request.
 */
package com.alsaria.zap.deals.station;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class SelectStationBindingModule {
   private SelectStationBindingModule() {
   }

   /**
    * The method has no body: Dagger hands back the injected view model itself as the map value.
    */
   @Binds
   @IntoMap @LazyClassKey(SelectStationViewModel.class) @HiltViewModelMap
   public abstract ViewModel bindViewModel(SelectStationViewModel viewModel);
}
