/*
 * Contributes SelectPaymentMethodViewModel to Hilt's class-keyed ViewModel map, which the Hilt
 * factory looks up once the key set confirms the class.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds SelectPaymentMethodViewModel as a ViewModel.
 */
@Module
public abstract class SelectPaymentMethodViewModelModule {

  private SelectPaymentMethodViewModelModule() {}

  /**
   * Dagger uses the parameter type as the implementation bound to ViewModel for this key.
   */
  @Binds
  @IntoMap @LazyClassKey(SelectPaymentMethodViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelectPaymentMethodViewModel viewModel);
}
