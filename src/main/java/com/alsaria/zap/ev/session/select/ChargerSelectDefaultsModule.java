package com.alsaria.zap.ev.session.select;

import dagger.Module;
import dagger.Provides;

@Module
public final class ChargerSelectDefaultsModule {
    private ChargerSelectDefaultsModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
