package com.alsaria.zap.settings.onetapfuel;

import dagger.Provides;

/**
 * Provides an unqualified boolean that is always true for this screen.
 */
@dagger.Module
public final class OneTapFuelFlagModule {

    private OneTapFuelFlagModule() {}

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
