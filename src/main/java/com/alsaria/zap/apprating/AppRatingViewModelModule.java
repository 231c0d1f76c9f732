/*
 * A Dagger module holding a single abstract binding that gives the Hilt view model map its
 * RatingViewModel entry.
 */
package com.alsaria.zap.apprating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds RatingViewModel into the map of Hilt view models.
 */
@Module
public abstract class AppRatingViewModelModule {
  /**
   * Never instantiated; its one method is abstract.
   */
  private AppRatingViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(RatingViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(RatingViewModel viewModel);
}
