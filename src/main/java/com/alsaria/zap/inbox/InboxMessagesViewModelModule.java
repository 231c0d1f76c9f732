package com.alsaria.zap.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds the view model class InboxViewModel as a ViewModel; InboxViewModel must extend ViewModel.
 */
@Module
public abstract class InboxMessagesViewModelModule {
  private InboxMessagesViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(InboxViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(InboxViewModel viewModel);
}
