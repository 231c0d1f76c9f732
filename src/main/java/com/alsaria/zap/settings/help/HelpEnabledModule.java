/*
 * Adds a true entry keyed by HelpSettingsViewModel to Hilt's view-model key set, marking it for
 * Hilt's factory.
 */
package com.alsaria.zap.settings.help;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class HelpEnabledModule {
    /**
     * Keyed lazily by class; the value is always true.
     */
    @Provides
    @IntoMap @LazyClassKey(HelpSettingsViewModel.class) @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }

    private HelpEnabledModule() {
    }
}
