/*
 * Registers SelfVoidedViewModel in Hilt's view-model map under its lazy class key.
 * SelfVoidedActionEnabledModule adds the matching key-set entry.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class SelfVoidedActionBindingModule {
  private SelfVoidedActionBindingModule() {}

  /**
   * The injected SelfVoidedViewModel is returned as the map value, so no body is needed.
   */
  @Binds
  @IntoMap @LazyClassKey(SelfVoidedViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelfVoidedViewModel viewModel);
}
