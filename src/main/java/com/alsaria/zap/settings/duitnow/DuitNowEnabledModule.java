package com.alsaria.zap.settings.duitnow;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the DuitNow view model binding.
 */
@Module
public final class DuitNowEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private DuitNowEnabledModule() {
    }
}
