/*
 * Adds one entry for Hilt's view model factory, keyed lazily by OrderDetailsViewModel's class,
 * whose value is the injected instance typed as a plain ViewModel.
 */
package com.alsaria.zap.cafemesra.orderdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OrderDetailsViewModel to ViewModel.
 */
@Module
public abstract class OrderDetailsViewModelModule {
  private OrderDetailsViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(OrderDetailsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OrderDetailsViewModel viewModel);
}
