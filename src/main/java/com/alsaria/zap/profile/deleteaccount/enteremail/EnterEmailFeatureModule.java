package com.alsaria.zap.profile.deleteaccount.enteremail;

import dagger.Provides;

/**
 * Always provides true, so this feature is never switched off here.
 */
@dagger.Module
public final class EnterEmailFeatureModule {
    private EnterEmailFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
