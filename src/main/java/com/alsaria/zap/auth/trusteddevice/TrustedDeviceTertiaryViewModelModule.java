/*
 * Adds TrustedDeviceViewModel to the Hilt view model map. The entry shares its class key with the
 * key-set flag that TrustedDeviceThirdModule provides.
 */
package com.alsaria.zap.auth.trusteddevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds TrustedDeviceViewModel into the map of Hilt view models.
 */
@Module
public abstract class TrustedDeviceTertiaryViewModelModule {
  private TrustedDeviceTertiaryViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(TrustedDeviceViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(TrustedDeviceViewModel viewModel);
}
