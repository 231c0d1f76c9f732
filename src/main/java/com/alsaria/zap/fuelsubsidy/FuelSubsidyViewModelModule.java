/*
 * Adds FuelSubsidyPaymentBreakdownViewModel to the HiltViewModelMap-qualified ViewModel map under
 * the same lazy class key as its key-set flag. Hilt's factory then looks it up there.
 */
package com.alsaria.zap.fuelsubsidy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds FuelSubsidyPaymentBreakdownViewModel as a ViewModel.
 */
@Module
public abstract class FuelSubsidyViewModelModule {
  private FuelSubsidyViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(FuelSubsidyPaymentBreakdownViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelSubsidyPaymentBreakdownViewModel viewModel);
}
