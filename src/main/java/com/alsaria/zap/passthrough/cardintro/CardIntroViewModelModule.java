package com.alsaria.zap.passthrough.cardintro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds CardIntroViewModel under the ViewModel type by its declaration alone.
 */
@dagger.Module
public abstract class CardIntroViewModelModule {
  private CardIntroViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(CardIntroViewModel vm);
}
