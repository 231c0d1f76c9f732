/*
 * Enters ContactListViewModel's class key into Hilt's ViewModel key set so the Hilt factory
 * accepts requests for it; the value is always true.
 */
package com.alsaria.zap.contacts.list;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class ContactsListEnabledModule {

  private ContactsListEnabledModule() {}

  @Provides
  @IntoMap @LazyClassKey(ContactListViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
