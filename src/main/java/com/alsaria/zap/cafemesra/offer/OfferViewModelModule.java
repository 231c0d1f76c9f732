package com.alsaria.zap.cafemesra.offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds w to ViewModel.
 */
@Module
public abstract class OfferViewModelModule {
  private OfferViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(w viewModel);
}
