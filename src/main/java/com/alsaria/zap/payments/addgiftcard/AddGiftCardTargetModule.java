/*
 * Binds AddGiftCardViewModel2 into Hilt's ViewModel map under the same class-name key that
 * AddGiftCardTargetFeatureModule puts in the key set, so Hilt's factory returns it when requested.
 */
package com.alsaria.zap.payments.addgiftcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class AddGiftCardTargetModule {
  private AddGiftCardTargetModule() {}

  @Binds
  @IntoMap @LazyClassKey(AddGiftCardViewModel2.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(AddGiftCardViewModel2 vm);
}
