package com.alsaria.zap.fuel.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the view model class FuelReceiptDetailsViewModel as a ViewModel; FuelReceiptDetailsViewModel must extend ViewModel.
 */
@Module
public abstract class ReceiptViewModelModule {
  private ReceiptViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(FuelReceiptDetailsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelReceiptDetailsViewModel viewModel);
}
