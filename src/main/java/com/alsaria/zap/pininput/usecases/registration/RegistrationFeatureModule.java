/*
 * Registers RegistrationPinViewModel in Hilt's view model key set, so Hilt's view model factory
 * can create it.
 */
package com.alsaria.zap.pininput.usecases.registration;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class RegistrationFeatureModule {
    private RegistrationFeatureModule() {}

    /**
     * The map key is what registers the class; the value returned is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(RegistrationPinViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
}
