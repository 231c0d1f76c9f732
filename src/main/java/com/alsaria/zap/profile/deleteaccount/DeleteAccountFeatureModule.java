/*
 * Registers DeleteAccountViewModel in Hilt's view model key set, so Hilt's view model factory can
 * create it.
 */
package com.alsaria.zap.profile.deleteaccount;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class DeleteAccountFeatureModule {
    private DeleteAccountFeatureModule() {}

    /**
     * The map key is what registers the class; the value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(DeleteAccountViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
