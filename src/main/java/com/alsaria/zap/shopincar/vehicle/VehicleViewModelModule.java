package com.alsaria.zap.shopincar.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the search view model as a ViewModel so the graph can hand it out by its base type.
 */
@Module
public abstract class VehicleViewModelModule {

  private VehicleViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(VehicleSearchViewModel vm);
}
