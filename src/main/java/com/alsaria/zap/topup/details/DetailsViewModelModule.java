package com.alsaria.zap.topup.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the top-up transaction detail view model as a ViewModel.
 */
@Module
public abstract class DetailsViewModelModule {

  private DetailsViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(TopupTransactionDetailViewModel vm);
}
