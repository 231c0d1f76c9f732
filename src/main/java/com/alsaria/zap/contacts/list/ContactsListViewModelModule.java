package com.alsaria.zap.contacts.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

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
  public abstract ViewModel bindViewModel(ContactListViewModel viewModel);
}
