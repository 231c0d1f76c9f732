package com.alsaria.zap.deals.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the deal details class r as its ViewModel.
 */
@Module
public abstract class DealDetailsScreenModule {

  private DealDetailsScreenModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(r viewModel);
}
