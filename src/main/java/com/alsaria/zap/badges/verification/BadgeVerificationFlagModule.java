package com.alsaria.zap.badges.verification;

import dagger.Provides;

@dagger.Module
public final class BadgeVerificationFlagModule {

    private BadgeVerificationFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
