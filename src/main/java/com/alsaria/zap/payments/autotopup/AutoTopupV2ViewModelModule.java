/*
 * Binds AutoTopupViewModel into Hilt's ViewModel map under the same class-name key that
 * AutoTopupV2FeatureModule puts in the key set, so Hilt's factory returns it.
 */
package com.alsaria.zap.payments.autotopup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class AutoTopupV2ViewModelModule {
  private AutoTopupV2ViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(AutoTopupViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AutoTopupViewModel vm);
}
