package com.alsaria.zap.fuel.purchase.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PurchaseCompleteViewModelModule {
  private PurchaseCompleteViewModelModule() {
  }

  /**
   * Exposes D_2 only under the ViewModel type, so Dagger must be able to construct D_2.
   */
  @Binds
  public abstract ViewModel bindViewModel(D_2 viewModel);
}
