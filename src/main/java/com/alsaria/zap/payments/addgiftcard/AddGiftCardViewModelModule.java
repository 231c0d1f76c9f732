package com.alsaria.zap.payments.addgiftcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddGiftCardViewModel, the first of two gift card ViewModel bindings in this package.
 */
@dagger.Module
public abstract class AddGiftCardViewModelModule {
  private AddGiftCardViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(AddGiftCardViewModel vm);
}
