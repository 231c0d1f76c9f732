/*
 * Adds AutoTopupIntroViewModel to Hilt's view-model map as a plain ViewModel, keyed by its class,
 * so the Hilt factory can create it.
 */
package com.alsaria.zap.payments.autotopup.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds AutoTopupIntroViewModel into the map of Hilt view models.
 */
@Module
public abstract class IntroViewModelModule {
  private IntroViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(AutoTopupIntroViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AutoTopupIntroViewModel viewModel);
}
