/*
 * Adds InboxFeatureGate to the ViewModel map qualified by HiltViewModelMap under its lazy class
 * key. @Binds requires it to be a ViewModel subtype with its own binding.
 */
package com.alsaria.zap.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the view model InboxFeatureGate as a ViewModel.
 */
@Module
public abstract class InboxViewModelModule {
  private InboxViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(InboxFeatureGate.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(InboxFeatureGate viewModel);
}
