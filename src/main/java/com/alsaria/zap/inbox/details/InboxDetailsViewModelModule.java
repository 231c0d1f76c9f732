/*
 * Binds InboxDetailsViewModel into Hilt's ViewModel provider map under its lazy class key; the
 * factory finds it here once InboxDetailsFeatureModule's key set entry admits the class.
 */
package com.alsaria.zap.inbox.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class InboxDetailsViewModelModule {
    private InboxDetailsViewModelModule() {
    }

    @Binds
    @IntoMap @LazyClassKey(InboxDetailsViewModel.class) @HiltViewModelMap
    public abstract ViewModel bindViewModel(InboxDetailsViewModel inboxDetails);
}
