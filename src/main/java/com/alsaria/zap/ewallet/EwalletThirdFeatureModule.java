package com.alsaria.zap.ewallet;

import dagger.Module;
import dagger.Provides;

@Module
public final class EwalletThirdFeatureModule {
    private EwalletThirdFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
