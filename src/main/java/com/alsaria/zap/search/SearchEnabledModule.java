package com.alsaria.zap.search;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a constant true flag for the search view model binding.
 */
@Module
public final class SearchEnabledModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private SearchEnabledModule() {
    }
}
