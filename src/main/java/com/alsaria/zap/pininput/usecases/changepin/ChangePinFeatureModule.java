package com.alsaria.zap.pininput.usecases.changepin;

import dagger.Provides;

/**
 * Always provides true, so the feature is never disabled here.
 */
@dagger.Module
public final class ChangePinFeatureModule {
    private ChangePinFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
