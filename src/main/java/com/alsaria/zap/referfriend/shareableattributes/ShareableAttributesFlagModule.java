package com.alsaria.zap.referfriend.shareableattributes;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ShareableAttributesViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class ShareableAttributesFlagModule {
  private ShareableAttributesFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(ShareableAttributesViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
