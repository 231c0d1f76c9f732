/*
 * Dagger module contributing one entry to Hilt's ViewModel map, keyed by class through
 * LazyClassKey.
 */
package com.alsaria.zap.profile.sendemailsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds SendEmailViewModel into the map of Hilt view models.
 */
@Module
public abstract class SendEmailSuccessViewModelModule {
  private SendEmailSuccessViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(SendEmailViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SendEmailViewModel viewModel);
}
