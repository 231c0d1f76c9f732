/*
 * Pairs with OtpFlagModule. Both entries key OtpViewModel by class so that Hilt's factory can
 * build it.
 */
package com.alsaria.zap.profile.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OtpViewModel into the map of Hilt view models.
 */
@Module
public abstract class OtpViewModelModule {
  private OtpViewModelModule() {
  }

  /**
   * Dagger generates this binding, so the module is never instantiated.
   */
  @Binds
  @IntoMap @LazyClassKey(OtpViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OtpViewModel viewModel);
}
