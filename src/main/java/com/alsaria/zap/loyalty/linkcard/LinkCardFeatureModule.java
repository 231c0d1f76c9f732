package com.alsaria.zap.loyalty.linkcard;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class LinkCardFeatureModule {
    private LinkCardFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so any consumer sees it switched on.
        return true;
    }
}
