/*
 * Adds KycViewModel to Hilt's view-model map as a ViewModel, keyed by its class, so the Hilt
 * factory can create it on request.
 */
package com.alsaria.zap.payments.paymentmethods.gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds KycViewModel into the map of Hilt view models.
 */
@Module
public abstract class GiftViewModelModule {
  private GiftViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(KycViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(KycViewModel viewModel);
}
