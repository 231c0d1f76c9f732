package com.alsaria.zap.membership;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts MembershipTierViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class MembershipEnabledModule {
  private MembershipEnabledModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(MembershipTierViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
