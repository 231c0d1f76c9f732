package com.alsaria.zap.parking.offstreet.sumarypage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SummaryPageViewModel into the map of Hilt view models.
 */
@Module
public abstract class SummaryPageViewModelModule {
  private SummaryPageViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(SummaryPageViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SummaryPageViewModel viewModel);
}
