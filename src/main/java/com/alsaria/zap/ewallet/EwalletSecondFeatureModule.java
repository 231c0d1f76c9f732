package com.alsaria.zap.ewallet;

import dagger.Module;
import dagger.Provides;

@Module
public final class EwalletSecondFeatureModule {
    private EwalletSecondFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
