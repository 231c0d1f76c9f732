/*
 * Contributes GuestHomeViewModel to the ViewModel map qualified by HiltViewModelMap, keyed by
 * class name. @Binds needs an injectable GuestHomeViewModel binding.
 */
package com.alsaria.zap.guestmode.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds GuestHomeViewModel as a ViewModel.
 */
@Module
public abstract class GuestHomeViewModelModule {
  private GuestHomeViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(GuestHomeViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(GuestHomeViewModel viewModel);
}
