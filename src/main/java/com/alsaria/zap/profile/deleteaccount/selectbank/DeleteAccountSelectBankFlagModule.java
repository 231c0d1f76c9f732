package com.alsaria.zap.profile.deleteaccount.selectbank;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts SelectBankViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class DeleteAccountSelectBankFlagModule {
  private DeleteAccountSelectBankFlagModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(SelectBankViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
