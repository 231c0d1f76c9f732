/*
 * Lets Hilt's view model factory create BankWebLoginListViewModel. The abstract @Binds method puts
 * it in the multibound ViewModel map under its class key, and the private constructor stops the
 * module from being instantiated.
 */
package com.alsaria.zap.ewallet.duitnow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds BankWebLoginListViewModel into the map of Hilt view models.
 */
@Module
public abstract class DuitNowLinkModule {
  private DuitNowLinkModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(BankWebLoginListViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(BankWebLoginListViewModel viewModel);
}
