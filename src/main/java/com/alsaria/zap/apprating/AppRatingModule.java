package com.alsaria.zap.apprating;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts RatingViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class AppRatingModule {
  private AppRatingModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(RatingViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
