package com.alsaria.zap.ewallet.duitnow;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts DuitNowTransferViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DuitNowSeventhModule {
  private DuitNowSeventhModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(DuitNowTransferViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
