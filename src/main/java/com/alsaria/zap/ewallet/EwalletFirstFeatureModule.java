package com.alsaria.zap.ewallet;

import dagger.Module;
import dagger.Provides;

@Module
public final class EwalletFirstFeatureModule {
    private EwalletFirstFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
