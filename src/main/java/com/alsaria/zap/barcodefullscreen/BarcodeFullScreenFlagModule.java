package com.alsaria.zap.barcodefullscreen;

import dagger.Provides;

@dagger.Module
public final class BarcodeFullScreenFlagModule {

    private BarcodeFullScreenFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
