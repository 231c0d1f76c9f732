package com.alsaria.zap.payments.addcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddCardViewModel under the ViewModel type.
 */
@dagger.Module
public abstract class AddCardViewModelModule {
  private AddCardViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(AddCardViewModel vm);
}
