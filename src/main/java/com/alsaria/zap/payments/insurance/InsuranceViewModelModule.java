/*
 * Adds InsuranceViewModel to Hilt's view-model map as a ViewModel, keyed by its class, so the Hilt
 * factory can create it.
 */
package com.alsaria.zap.payments.insurance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds InsuranceViewModel into the map of Hilt view models.
 */
@Module
public abstract class InsuranceViewModelModule {
  private InsuranceViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(InsuranceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(InsuranceViewModel viewModel);
}
