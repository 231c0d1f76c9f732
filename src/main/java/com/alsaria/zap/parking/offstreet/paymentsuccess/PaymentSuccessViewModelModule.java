package com.alsaria.zap.parking.offstreet.paymentsuccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PaymentSuccessViewModel into the map of Hilt view models.
 */
@Module
public abstract class PaymentSuccessViewModelModule {
  private PaymentSuccessViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PaymentSuccessViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PaymentSuccessViewModel viewModel);
}
