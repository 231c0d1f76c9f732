package com.alsaria.zap.badges.details;

import dagger.Provides;

@dagger.Module
public final class BadgeDetailsFlagModule {

    private BadgeDetailsFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
