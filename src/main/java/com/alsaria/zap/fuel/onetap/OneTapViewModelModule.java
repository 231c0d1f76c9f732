/*
 * Binds OneTapFuelViewModel into Hilt's view-model map as a plain ViewModel, keyed lazily by its
 * class, so the Hilt factory can build it on request.
 */
package com.alsaria.zap.fuel.onetap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class OneTapViewModelModule {
  private OneTapViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(OneTapFuelViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OneTapFuelViewModel viewModel);
}
