package com.alsaria.zap.payments.addgiftcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds AddGiftCardViewModel2, the second gift card ViewModel binding in this package.
 */
@dagger.Module
public abstract class AddGiftCardTargetModule {
  private AddGiftCardTargetModule() {}

  @Binds
  public abstract ViewModel bindViewModel(AddGiftCardViewModel2 vm);
}
