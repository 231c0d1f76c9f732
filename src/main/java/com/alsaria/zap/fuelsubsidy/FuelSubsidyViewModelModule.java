package com.alsaria.zap.fuelsubsidy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FuelSubsidyPaymentBreakdownViewModel as a ViewModel.
 */
@Module
public abstract class FuelSubsidyViewModelModule {
  private FuelSubsidyViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(FuelSubsidyPaymentBreakdownViewModel viewModel);
}
