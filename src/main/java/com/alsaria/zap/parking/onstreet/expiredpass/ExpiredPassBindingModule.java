/*
 * Registers ExpiredPassViewModel in Hilt's view-model map under its lazy class key.
 * ExpiredPassEnabledModule supplies the key-set entry for that key.
 */
package com.alsaria.zap.parking.onstreet.expiredpass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/*
 * Binds the view model as a ViewModel.
 */
@Module
public abstract class ExpiredPassBindingModule {
  private ExpiredPassBindingModule() {}

  /**
   * The abstract method simply returns its injected argument as the map value.
   */
  @Binds
  @IntoMap @LazyClassKey(ExpiredPassViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ExpiredPassViewModel viewModel);
}
