package com.alsaria.zap.payments.dialog;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts PaymentDialogViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DialogFlagModule {
  private DialogFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(PaymentDialogViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
