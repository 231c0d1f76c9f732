package com.alsaria.zap.loyalty.guide;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class GuideFeatureModule {
    private GuideFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so any consumer sees it switched on.
        return true;
    }
}
