package com.alsaria.zap.parking.offstreet.setuppage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ParkingSetupPageViewModel into the map of Hilt view models.
 */
@Module
public abstract class SetupPageViewModelModule {
  private SetupPageViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(ParkingSetupPageViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ParkingSetupPageViewModel viewModel);
}
