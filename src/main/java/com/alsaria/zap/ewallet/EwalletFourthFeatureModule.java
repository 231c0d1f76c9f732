package com.alsaria.zap.ewallet;

import dagger.Module;
import dagger.Provides;

@Module
public final class EwalletFourthFeatureModule {
    private EwalletFourthFeatureModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
