/*
 * Contributes the view model to Hilt's view model map under a lazily loaded class key, so Hilt's
 * view model factory can construct it.
 */
package com.alsaria.zap.cafemesra.offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OfferViewModel to ViewModel.
 */
@Module
public abstract class OfferViewModelModule {
  private OfferViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(OfferViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OfferViewModel viewModel);
}
