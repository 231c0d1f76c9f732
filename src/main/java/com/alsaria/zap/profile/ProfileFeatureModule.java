package com.alsaria.zap.profile;

import dagger.Provides;

/**
 * Always provides true, so the profile feature is always on here.
 */
@dagger.Module
public final class ProfileFeatureModule {
    private ProfileFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
