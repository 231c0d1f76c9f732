package com.alsaria.zap.pininput.usecases.enterpin;

import dagger.Provides;

/**
 * Always provides true, so the feature is always on here.
 */
@dagger.Module
public final class EnterPinFeatureModule {
    private EnterPinFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
