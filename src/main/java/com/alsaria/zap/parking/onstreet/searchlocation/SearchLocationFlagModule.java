package com.alsaria.zap.parking.onstreet.searchlocation;

import dagger.Module;
import dagger.Provides;

/**
 * Provides a constant {@code true} binding.
 */
@Module
public final class SearchLocationFlagModule {
    private SearchLocationFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // The value is fixed, so this boolean binding always resolves to true.
        return true;
    }
}
