/*
 * Puts InboxDetailsViewModel's lazy class key into Hilt's ViewModel key set so Hilt's factory
 * handles that class; only the key is read, and the value is always true.
 */
package com.alsaria.zap.inbox.details;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class InboxDetailsFeatureModule {
    private InboxDetailsFeatureModule() {
    }

    @Provides
    @IntoMap @LazyClassKey(InboxDetailsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
