package com.alsaria.zap.fuel.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model class FuelReceiptDetailsViewModel as a ViewModel; FuelReceiptDetailsViewModel must extend ViewModel.
 */
@Module
public abstract class ReceiptViewModelModule {
  private ReceiptViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(FuelReceiptDetailsViewModel viewModel);
}
