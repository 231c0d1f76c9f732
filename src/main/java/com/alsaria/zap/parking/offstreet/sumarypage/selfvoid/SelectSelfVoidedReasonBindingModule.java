/*
 * Registers SelectSelfVoidedReasonViewModel in Hilt's view-model map under a lazy class key. The
 * enabled module adds the same key to the key set, and this module supplies the instance for it.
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
public abstract class SelectSelfVoidedReasonBindingModule {
  private SelectSelfVoidedReasonBindingModule() {}

  /**
   * The parameter instance itself becomes the map value, so the abstract method needs no body.
   */
  @Binds
  @IntoMap @LazyClassKey(SelectSelfVoidedReasonViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(SelectSelfVoidedReasonViewModel viewModel);
}
