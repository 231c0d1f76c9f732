/*
 * Puts MyCircleViewModel2's class key into Hilt's ViewModel key set, and
 * MyCircleStateViewModelModule supplies the matching binding under the same key.
 */
package com.alsaria.zap.circles.ui.mycircle;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class MyCircleStateEnabledModule {

  /**
   * The provider is static, so Dagger never needs an instance.
   */
  private MyCircleStateEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(MyCircleViewModel2.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
