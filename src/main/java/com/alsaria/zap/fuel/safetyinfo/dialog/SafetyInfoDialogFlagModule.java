/*
 * Marks SafetyInfoViewModel as Hilt-created by adding true under its class key to the
 * HiltViewModelMap.KeySet map. LazyClassKey stores the key by class name.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class SafetyInfoDialogFlagModule {
  private SafetyInfoDialogFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SafetyInfoViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
