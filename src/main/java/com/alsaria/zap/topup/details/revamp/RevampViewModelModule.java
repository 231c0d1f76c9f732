/*
 * Binds TopupDetailsViewModel into Hilt's view model map under its class key, so that Hilt's
 * factory can build it with its dependencies.
 */
package com.alsaria.zap.topup.details.revamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class RevampViewModelModule {

  private RevampViewModelModule() {}

  /**
   * This key must match the key-set entry in RevampFlagModule.
   */
  @Binds
  @IntoMap @LazyClassKey(TopupDetailsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(TopupDetailsViewModel vm);
}
