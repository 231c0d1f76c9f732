/*
 * Registers MonthlyPassActionsViewModel in Hilt's view-model map under its lazy class key.
 * MonthlyPassActionEnabledModule adds the matching key-set entry.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** Binds the view model as a {@link ViewModel}. */
@Module
public abstract class MonthlyPassActionBindingModule {
  private MonthlyPassActionBindingModule() {}

  /**
   * The injected MonthlyPassActionsViewModel is the map value, so the method needs no body.
   */
  @Binds
  @IntoMap @LazyClassKey(MonthlyPassActionsViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(MonthlyPassActionsViewModel viewModel);
}
