package com.alsaria.zap.fuelsubsidy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class i as a ViewModel; i must extend ViewModel.
 */
@Module
public abstract class FuelSubsidyViewModelModule {
  private FuelSubsidyViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(i viewModel);
}
