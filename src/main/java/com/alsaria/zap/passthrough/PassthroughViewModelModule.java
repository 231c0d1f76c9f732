package com.alsaria.zap.passthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds PassThroughViewModel as a plain ViewModel; no body is needed since the binding only
 * recasts the type.
 */
@dagger.Module
public abstract class PassthroughViewModelModule {
  private PassthroughViewModelModule() {}

  @Binds
  public abstract ViewModel bindViewModel(PassThroughViewModel vm);
}
