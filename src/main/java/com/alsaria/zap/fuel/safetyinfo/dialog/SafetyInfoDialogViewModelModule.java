/*
 * Adds SafetyInfoViewModel to the ViewModel map qualified by HiltViewModelMap, under a lazy class
 * key matching its key-set entry. @Binds reuses SafetyInfoViewModel's own binding rather than a
 * provider body.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SafetyInfoViewModel as a ViewModel.
 */
@Module
public abstract class SafetyInfoDialogViewModelModule {
  private SafetyInfoDialogViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(SafetyInfoViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SafetyInfoViewModel viewModel);
}
