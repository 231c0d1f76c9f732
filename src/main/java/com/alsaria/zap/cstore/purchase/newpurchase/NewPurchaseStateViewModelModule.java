package com.alsaria.zap.cstore.purchase.newpurchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewPurchaseStateViewModelModule {

  private NewPurchaseStateViewModelModule() {}

  /**
   * Binds PayTabHowItWorksViewModel to ViewModel despite the module's state name.
   */
  @Binds
  public abstract ViewModel bindViewModel(PayTabHowItWorksViewModel viewModel);
}
