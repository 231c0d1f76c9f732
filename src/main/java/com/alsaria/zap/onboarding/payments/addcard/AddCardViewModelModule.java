package com.alsaria.zap.onboarding.payments.addcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds PaymentMethodViewModel into the map of Hilt view models.
 */
@Module
public abstract class AddCardViewModelModule {
  private AddCardViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(PaymentMethodViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PaymentMethodViewModel viewModel);
}
