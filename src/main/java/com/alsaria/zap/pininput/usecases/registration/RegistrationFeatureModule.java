package com.alsaria.zap.pininput.usecases.registration;

import dagger.Provides;

/**
 * Always provides true, so the feature is never switched off here.
 */
@dagger.Module
public final class RegistrationFeatureModule {
    private RegistrationFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
