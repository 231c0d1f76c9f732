package com.alsaria.zap.pininput;

import dagger.Provides;

/**
 * The provided flag is always true. Any binding keyed on this boolean sees the feature as on.
 */
@dagger.Module
public final class PinInputFeatureModule {
    /**
     * Only static providers are used, so no instance is ever needed.
     */
    private PinInputFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
