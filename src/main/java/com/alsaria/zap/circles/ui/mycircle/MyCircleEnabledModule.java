/*
 * Registers MyCircleViewModel in Hilt's ViewModel key set so Hilt's factory treats it as
 * injectable.
 */
package com.alsaria.zap.circles.ui.mycircle;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class MyCircleEnabledModule {

  private MyCircleEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(MyCircleViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    // Only the key counts here; the value is fixed at true.
    return true;
  }
}
