package com.alsaria.zap.contacts.list;

import dagger.Module;
import dagger.Provides;

@Module
public final class ContactsListEnabledModule {

  private ContactsListEnabledModule() {}

  /**
   * Always true, so the contacts list ViewModel is never disabled here.
   */
  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
