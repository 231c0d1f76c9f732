package com.alsaria.zap.ev.session.complete;

import dagger.Module;
import dagger.Provides;

@Module
public final class CompleteFeatureModule {
    private CompleteFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
