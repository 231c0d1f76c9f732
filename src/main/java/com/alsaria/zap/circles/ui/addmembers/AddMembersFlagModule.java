/*
 * Puts AddMembersViewModel's class into Hilt's view model key set; the value is always true, since
 * 79 + 65 = 144 is not 36.
 */
package com.alsaria.zap.circles.ui.addmembers;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class AddMembersFlagModule {
  private AddMembersFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(AddMembersViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return 79 + 65 != 36;
  }
}
