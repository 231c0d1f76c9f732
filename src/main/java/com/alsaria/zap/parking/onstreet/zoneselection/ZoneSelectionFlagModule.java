package com.alsaria.zap.parking.onstreet.zoneselection;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class ZoneSelectionFlagModule {
    private ZoneSelectionFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // The value is fixed, so this boolean binding always resolves to true.
        return true;
    }
}
