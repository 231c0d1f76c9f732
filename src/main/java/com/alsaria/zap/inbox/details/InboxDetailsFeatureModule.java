package com.alsaria.zap.inbox.details;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module supplying an unqualified boolean binding.
 */
@Module
public final class InboxDetailsFeatureModule {
    private InboxDetailsFeatureModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true, so anything depending on this binding sees it switched on.
        return true;
    }
}
