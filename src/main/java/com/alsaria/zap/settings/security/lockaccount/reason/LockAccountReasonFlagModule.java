/*
 * Adds LockAccountReasonViewModel's class as a key in Hilt's ViewModel key-set map, so Hilt
 * handles that ViewModel.
 */
package com.alsaria.zap.settings.security.lockaccount.reason;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class LockAccountReasonFlagModule {

    /**
     * Never instantiated; Dagger calls the static provider directly.
     */
    private LockAccountReasonFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(LockAccountReasonViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
