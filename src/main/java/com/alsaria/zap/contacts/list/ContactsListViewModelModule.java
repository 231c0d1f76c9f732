package com.alsaria.zap.contacts.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module binds ContactListViewModel as a ViewModel.
 */
@Module
public abstract class ContactsListViewModelModule {

  private ContactsListViewModelModule() {}

  /**
   * Binds ContactListViewModel to ViewModel for injection.
   */
  @Binds
  @IntoMap @LazyClassKey(ContactListViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(ContactListViewModel viewModel);
}
