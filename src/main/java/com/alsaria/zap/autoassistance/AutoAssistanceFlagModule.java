package com.alsaria.zap.autoassistance;

import dagger.Provides;

@dagger.Module
public final class AutoAssistanceFlagModule {

    private AutoAssistanceFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        // Always true for this feature.
        return true;
    }
}
