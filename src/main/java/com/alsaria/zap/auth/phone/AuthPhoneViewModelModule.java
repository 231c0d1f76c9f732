/*
 * Adds OtpLoginViewModel to the Hilt view model map. The entry shares its class key with the
 * key-set flag from PhoneAuthModule.
 */
package com.alsaria.zap.auth.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds OtpLoginViewModel into the map of Hilt view models.
 */
@Module
public abstract class AuthPhoneViewModelModule {
  private AuthPhoneViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(OtpLoginViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(OtpLoginViewModel viewModel);
}
