package com.alsaria.zap.referfriend;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ReferFriendViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ReferFriendFlagModule {
  private ReferFriendFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ReferFriendViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
