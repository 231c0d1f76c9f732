/*
 * Adds OneTapFuelSettingsViewModel's class as a key in Hilt's ViewModel key-set map, marking it as
 * a ViewModel Hilt creates.
 */
package com.alsaria.zap.settings.onetapfuel;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class OneTapFuelFlagModule {

    /**
     * No instances are needed, since the only provider method is static.
     */
    private OneTapFuelFlagModule() {}

    @Provides
    @IntoMap @LazyClassKey(OneTapFuelSettingsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
