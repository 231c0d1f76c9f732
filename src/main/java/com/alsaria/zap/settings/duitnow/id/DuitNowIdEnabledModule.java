package com.alsaria.zap.settings.duitnow.id;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the DuitNow ID view model binding.
 */
@Module
public final class DuitNowIdEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private DuitNowIdEnabledModule() {
    }
}
