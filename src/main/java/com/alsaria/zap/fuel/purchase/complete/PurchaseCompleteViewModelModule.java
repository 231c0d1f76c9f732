package com.alsaria.zap.fuel.purchase.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class PurchaseCompleteViewModelModule {
  private PurchaseCompleteViewModelModule() {
  }

  /**
   * Exposes FuelCompleteViewModel only under the ViewModel type, so Dagger must be able to construct FuelCompleteViewModel.
   */
  @Binds
  @IntoMap @LazyClassKey(FuelCompleteViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(FuelCompleteViewModel viewModel);
}
