/*
 * Binds PassThroughViewModel into Hilt's ViewModel map under the same class-name key as its
 * key-set entry, so Hilt's factory returns it when that class is requested.
 */
package com.alsaria.zap.passthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class PassthroughViewModelModule {
  private PassthroughViewModelModule() {}

  @Binds
  @IntoMap @LazyClassKey(PassThroughViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(PassThroughViewModel vm);
}
