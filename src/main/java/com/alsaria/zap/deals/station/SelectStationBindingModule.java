package com.alsaria.zap.deals.station;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds SelectStationViewModel as the ViewModel that Dagger injects for station selection.
 */
@dagger.Module
public abstract class SelectStationBindingModule {
   private SelectStationBindingModule() {
   }

   @Binds
   public abstract ViewModel bindViewModel(SelectStationViewModel viewModel);
}
