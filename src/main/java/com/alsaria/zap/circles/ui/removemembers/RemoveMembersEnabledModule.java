/*
 * Lists RemoveMembersViewModel in Hilt's ViewModel key set; the boolean is always true and serves
 * only as the map value.
 */
package com.alsaria.zap.circles.ui.removemembers;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class RemoveMembersEnabledModule {

  private RemoveMembersEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(RemoveMembersViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
