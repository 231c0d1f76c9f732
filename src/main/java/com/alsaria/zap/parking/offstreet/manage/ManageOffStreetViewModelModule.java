package com.alsaria.zap.parking.offstreet.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds ManageViewModel into the map of Hilt view models.
 */
@Module
public abstract class ManageOffStreetViewModelModule {
  private ManageOffStreetViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(ManageViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ManageViewModel viewModel);
}
