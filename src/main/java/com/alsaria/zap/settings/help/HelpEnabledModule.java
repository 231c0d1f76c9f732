package com.alsaria.zap.settings.help;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the help view model binding.
 */
@Module
public final class HelpEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private HelpEnabledModule() {
    }
}
