package com.alsaria.zap.shopincar.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the secondary vehicle view model as a ViewModel for the graph.
 */
@Module
public abstract class VehicleSecondaryViewModelModule {

  private VehicleSecondaryViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(VehicleViewModel vm);
}
