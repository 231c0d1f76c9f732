/*
 * Adds a true entry keyed by SettingsMoreViewModel to Hilt's view-model key set, marking it as
 * Hilt-built.
 */
package com.alsaria.zap.settings.more.v2;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class MoreV2EnabledModule {
    /**
     * Paired with MoreV2ViewModelModule's map binding under the same key.
     */
    @Provides
    @IntoMap @LazyClassKey(SettingsMoreViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private MoreV2EnabledModule() {
    }
}
