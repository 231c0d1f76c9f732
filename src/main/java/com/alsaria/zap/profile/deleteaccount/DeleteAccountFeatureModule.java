package com.alsaria.zap.profile.deleteaccount;

import dagger.Provides;

/**
 * Always provides true, so this feature is never disabled here.
 */
@dagger.Module
public final class DeleteAccountFeatureModule {
    private DeleteAccountFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
