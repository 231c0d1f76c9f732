package com.alsaria.zap.settings.more.v2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the More v2 view model binding.
 */
@Module
public final class MoreV2EnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private MoreV2EnabledModule() {
    }
}
