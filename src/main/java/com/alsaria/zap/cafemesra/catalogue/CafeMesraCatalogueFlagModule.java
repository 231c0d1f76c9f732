package com.alsaria.zap.cafemesra.catalogue;

import dagger.Provides;

@dagger.Module
public final class CafeMesraCatalogueFlagModule {

    private CafeMesraCatalogueFlagModule() {
    }

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
