package com.alsaria.zap.topup.details.revamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the top-up details view model as a ViewModel for the graph.
 */
@Module
public abstract class RevampViewModelModule {

  private RevampViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(TopupDetailsViewModel vm);
}
